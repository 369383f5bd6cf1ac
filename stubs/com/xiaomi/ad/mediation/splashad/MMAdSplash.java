// 替身：代替米盟广告 SDK 的开屏广告，仅供本项目在此处编译和运行，不属于本产品。
// 请求即展示：放进容器后自动消失（或被跳过），然后从容器移除。
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdSplash {

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onError(MMAdError error);

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();
    }

    public final String adUnitId;

    public MMAdSplash(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        if (MMAdSdk.error != null) {
            listener.onError(MMAdSdk.error);
            return;
        }
        if (MMAdSdk.noFill) {
            listener.onError(new MMAdError(-1, ""));
            return;
        }
        MMAdSdk.render(config, adUnitId);
        listener.onAdShow();
        config.container.removeAllViews();
        if (MMAdSdk.skip) {
            listener.onAdSkip();
        } else {
            listener.onAdDismissed();
        }
    }
}
