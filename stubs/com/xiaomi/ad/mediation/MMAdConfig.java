// 替身：代替米盟广告 SDK 的广告请求配置，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {

    public enum Orientation {
        ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL
    }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public Orientation interstitialOrientation;

    // 广告展示所在的容器和 Activity
    public ViewGroup container;
    public Activity activity;

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTemplateContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSplashContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSplashActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInsertActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRewardVideoActivity(Activity activity) {
        this.activity = activity;
    }
}
