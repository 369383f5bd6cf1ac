// 替身：代替米盟广告 SDK 的全屏插屏广告，仅供本项目在此处编译和运行，不属于本产品。
// 展示后视频播放完成（或被跳过），然后关闭。
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    public final MMAdConfig config;
    public final String adUnitId;
    public FullScreenInterstitialAdInteractionListener listener;

    public MMFullScreenInterstitialAd(MMAdConfig config, String adUnitId) {
        this.config = config;
        this.adUnitId = adUnitId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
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
        }
        listener.onAdClosed(this);
    }
}
