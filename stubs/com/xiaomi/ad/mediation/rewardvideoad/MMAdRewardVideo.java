// 替身：代替米盟广告 SDK 的激励视频广告请求，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdRewardVideo {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public final String adUnitId;

    public MMAdRewardVideo(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (MMAdSdk.error != null) {
            listener.onRewardVideoAdLoadError(MMAdSdk.error);
            return;
        }
        listener.onRewardVideoAdLoaded(MMAdSdk.noFill ? null : new MMRewardVideoAd(config, adUnitId));
    }
}
