/*
 * Rewarded video base type: binds BaseAd to the rewarded listener and gives the type name.
 */
package com.lorlatix.sdk.ad;

import com.lorlatix.sdk.listener.SeegRewardedVideoAdListener;

public abstract class SeegRewardedVideoAd extends BaseAd<SeegRewardedVideoAdListener> {

    @Override
    public String getAdTypeName() {
        return "激励视频广告";
    }
}
