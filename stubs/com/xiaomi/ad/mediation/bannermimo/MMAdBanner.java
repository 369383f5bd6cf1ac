// 替身：代替米盟广告 SDK 的横幅广告请求，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.ArrayList;
import java.util.List;

public class MMAdBanner {

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    public final String adUnitId;

    public MMAdBanner(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        if (MMAdSdk.error != null) {
            listener.onBannerAdLoadError(MMAdSdk.error);
            return;
        }
        List<MMBannerAd> ads = new ArrayList<>();
        if (!MMAdSdk.noFill) {
            ads.add(new MMBannerAd(config, adUnitId));
        }
        listener.onBannerAdLoaded(ads);
    }
}
