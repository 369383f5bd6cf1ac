// 替身：代替米盟广告 SDK 的激励视频广告，仅供本项目在此处编译和运行，不属于本产品。
// 展示后视频播放完成并发放激励（或被跳过），然后关闭。
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMRewardVideoAd {

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
    }

    public final MMAdConfig config;
    public final String adUnitId;
    public RewardVideoAdInteractionListener listener;

    public MMRewardVideoAd(MMAdConfig config, String adUnitId) {
        this.config = config;
        this.adUnitId = adUnitId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        listener.onAdShown(this);
        if (MMAdSdk.click) {
            listener.onAdClicked(this);
        }
        if (MMAdSdk.skip) {
            listener.onAdVideoSkipped(this);
        } else {
            listener.onAdVideoComplete(this);
            listener.onAdReward(this, new MMAdReward(config.rewardCount));
        }
        listener.onAdClosed(this);
    }
}
