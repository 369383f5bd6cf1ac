/*
 * Interstitial ad base type: binds BaseAd to the interstitial listener and gives the type name.
 */
package com.lorlatix.sdk.ad;

import com.lorlatix.sdk.listener.SeegInterstitialAdListener;

public abstract class SeegInterstitialAd extends BaseAd<SeegInterstitialAdListener> {

    @Override
    public String getAdTypeName() {
        return "插屏广告";
    }
}
