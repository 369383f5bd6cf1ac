// 替身：代替米盟广告 SDK 的模板广告，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMTemplateAd {

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onError(MMAdError error);

        void onAdRenderFailed();

        void onAdLoaded();
    }

    public final MMAdConfig config;
    public final String adUnitId;

    public MMTemplateAd(MMAdConfig config, String adUnitId) {
        this.config = config;
        this.adUnitId = adUnitId;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        MMAdSdk.render(config, adUnitId);
        listener.onAdShow();
    }
}
