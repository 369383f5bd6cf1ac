// 替身：代替米盟广告 SDK 的横幅广告，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdDismissed();

        void onAdClicked();

        void onAdRenderFail(int code, String msg);
    }

    public final MMAdConfig config;
    public final String adUnitId;

    public MMBannerAd(MMAdConfig config, String adUnitId) {
        this.config = config;
        this.adUnitId = adUnitId;
    }

    public void show(AdBannerActionListener listener) {
        MMAdSdk.render(config, adUnitId);
        listener.onAdShow();
    }
}
