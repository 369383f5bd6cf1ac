// 替身：代替米盟广告 SDK 的全屏插屏广告请求，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdFullScreenInterstitial {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public final String adUnitId;

    public MMAdFullScreenInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        if (MMAdSdk.error != null) {
            listener.onFullScreenInterstitialAdLoadError(MMAdSdk.error);
            return;
        }
        listener.onFullScreenInterstitialAdLoaded(MMAdSdk.noFill ? null : new MMFullScreenInterstitialAd(config, adUnitId));
    }
}
