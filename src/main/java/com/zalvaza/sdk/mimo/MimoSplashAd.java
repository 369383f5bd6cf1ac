/*
 * Shows a Xiaomi mediation splash ad for SeegSplashAd, with fetching and display done in one SDK
 * call. load does no fetching and reports success at once. show does the actual fetch through
 * loadSplash, deferring it with a PendingCallback while MimoSdkHolder is not initialized. The
 * splash listener reports show success or failure, then closes with mReward cleared on a skip and
 * set when the ad dismisses by itself.
 */
package com.zalvaza.sdk.mimo;

import com.lorlatix.sdk.ad.SeegSplashAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import seeg.mimo.core.MimoSdkHolder;
import seeg.mimo.core.PendingCallback;

public class MimoSplashAd extends SeegSplashAd {

    /**
     * 初始化
     */
    @Override
    public void init() {
        super.init();
    }

    /**
     * 加载广告
     */
    @Override
    public void load() {
        // The real fetch happens in show, where MMAdSplash loads and displays the ad in one step.
        mLoading = true;
        onLoadSuccess();
    }

    /**
     * 展示广告
     */
    @Override
    public void show() {

        // 如果初始化成功就直接加载，否则加入等待队列，等初始化完成后继续加载
        final boolean initFinished = MimoSdkHolder.initialized;
        if (initFinished) {
            loadSplash();
        } else {
            PendingCallback pendingCallback = new PendingCallback() {
                @Override
                public void onRet() {
                    loadSplash();
                }
            };
            if (initFinished) {
                pendingCallback.onRet();
            } else {
                // Until the queued callback's onRet runs, nothing is fetched or shown.
                MimoSdkHolder.pendingCallbacks.add(pendingCallback);
            }
        }
    }

    /**
     * 加载开屏广告
     */
    public final void loadSplash() {

        // 创建广告配置
        MMAdConfig mimoAdConfig = new MMAdConfig();
        mimoAdConfig.supportDeeplink = true;
        mimoAdConfig.imageHeight = 1920;
        mimoAdConfig.imageWidth = 1080;
        mimoAdConfig.setSplashActivity(mActivity);
        mimoAdConfig.setSplashContainer(mAdContainer);

        // 创建广告对象
        MMAdSplash adSplash = new MMAdSplash(mActivity, mAdUnitId);
        adSplash.onCreate();
        adSplash.load(mimoAdConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                onShowSuccess();
            }

            @Override
            public void onError(MMAdError error) {
                // Unlike the other ad types, an empty SDK message is also replaced by the fallback
                // text.
                String errMsg = error.errorMessage == null || error.errorMessage.isEmpty() ? "请根据错误码，查询文档" : error.errorMessage;
                onShowFail(error.errorCode, errMsg);
            }

            @Override
            public void onAdClicked() {
                // 广告被点击
            }

            @Override
            public void onAdSkip() {
                // 广告跳过
                clearReward(MimoSplashAd.this);
                // mReward is settled before onClose: false after a skip and true after the ad
                // dismisses on its own.
                onClose();
            }

            @Override
            public void onAdDismissed() {
                // 广告自动消失
                grantReward(MimoSplashAd.this);
                onClose();
            }
        });
    }

    /**
     * 获取eCPM
     */
    @Override
    public int getECpm() {
        return 0;
    }

    /**
     * 获取广告商id
     */
    @Override
    public String getPfName() {
        return "mimo";
    }

    /**
     * 清空激励
     */
    public static void clearReward(MimoSplashAd splashAd) {
        // Static helpers that let the anonymous listener write the outer instance's mReward.
        splashAd.mReward = false;
    }

    /**
     * 激励
     */
    public static void grantReward(MimoSplashAd splashAd) {
        splashAd.mReward = true;
    }
}
