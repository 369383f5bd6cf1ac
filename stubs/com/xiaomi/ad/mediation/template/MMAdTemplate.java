// 替身：代替米盟广告 SDK 的模板广告请求，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.ArrayList;
import java.util.List;

public class MMAdTemplate {

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    public final String adUnitId;

    public MMAdTemplate(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        if (MMAdSdk.error != null) {
            listener.onTemplateAdLoadError(MMAdSdk.error);
            return;
        }
        List<MMTemplateAd> ads = new ArrayList<>();
        if (!MMAdSdk.noFill) {
            ads.add(new MMTemplateAd(config, adUnitId));
        }
        listener.onTemplateAdLoaded(ads);
    }
}
