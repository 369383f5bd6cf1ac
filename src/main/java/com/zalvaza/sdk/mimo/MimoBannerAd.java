/*
 * Loads and shows a Xiaomi mediation banner inside the ad container supplied by SeegBannerAd. load
 * does one of three things: it reuses a fetched banner that has not been shown yet, fetches now
 * through loadBannerView, or queues a PendingCallback in MimoSdkHolder when initialization is not
 * finished. show marks the banner as used, so the next load fetches a fresh one. Results go back
 * through the base class's onLoadSuccess, onLoadFail, onShowSuccess and onShowFail.
 */
package com.zalvaza.sdk.mimo;

import com.lorlatix.sdk.ad.SeegBannerAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import seeg.mimo.core.MimoSdkHolder;
import seeg.mimo.core.PendingCallback;

public class MimoBannerAd extends SeegBannerAd {

    /**
     * Holds the first ad from the last successful fetch and stays set after show, so show can be
     * called on it again.
     */
    public MMBannerAd bannerAd;
    /**
     * Set by show and cleared by a successful fetch; while it is true, load ignores the cached
     * banner and fetches again.
     */
    public boolean needsReload;

    /**
     * 加载广告
     */
    @Override
    public void load() {

        // 如果正在加载中，不需要再次加载
        if (mLoading) return;

        // 标记为正在加载
        mLoading = true;

        // 已有广告且未展示过时，直接使用之前的广告
        if (bannerAd != null && !needsReload) {
            onLoadSuccess();
            return;
        }

        // 如果初始化成功就直接加载，否则加入等待队列，等初始化完成后继续加载
        final boolean initFinished = MimoSdkHolder.initialized;
        if (initFinished) {
            loadBannerView();
        } else {
            PendingCallback pendingCallback = new PendingCallback() {
                @Override
                public void onRet() {
                    loadBannerView();
                }
            };
            if (initFinished) {
                pendingCallback.onRet();
            } else {
                // Nothing is fetched until the queued callback's onRet is invoked, and load calls
                // made while mLoading is set return early.
                MimoSdkHolder.pendingCallbacks.add(pendingCallback);
            }
        }
    }

    /**
     * 加载横幅广告
     */
    public final void loadBannerView() {

        // 首先移除广告容器中的所有的View
        mAdContainer.removeAllViews();

        // 创建广告配置
        MMAdConfig mimoAdConfig = new MMAdConfig();
        mimoAdConfig.supportDeeplink = true;
        mimoAdConfig.imageWidth = 640;
        mimoAdConfig.imageHeight = 320;
        mimoAdConfig.viewWidth = 600;
        mimoAdConfig.viewHeight = 90;
        mimoAdConfig.setBannerContainer(mAdContainer);
        mimoAdConfig.setBannerActivity(mActivity);

        // 创建广告对象
        MMAdBanner adBanner = new MMAdBanner(mActivity, mAdUnitId);
        adBanner.onCreate();
        adBanner.load(mimoAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                if (ads != null && ads.size() > 0) {
                    needsReload = false;
                    // Only the first ad in the list is kept; a null or empty list is reported as a
                    // failure with code -1.
                    bannerAd = ads.get(0);
                    onLoadSuccess();
                } else {
                    onLoadFail(-1, "没有广告填充");
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                // Keeps the SDK error code and falls back to a fixed message when the SDK gives
                // none.
                String errMsg = error.errorMessage == null ? "未知错误，请查看错误码" : error.errorMessage;
                onLoadFail(error.errorCode, errMsg);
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
     * 隐藏广告
     */
    @Override
    public void hide() {
        super.hide();
    }

    /**
     * 展示广告
     */
    @Override
    public void show() {

        // 如果没有获取到广告就展示广告，则直接返回
        if (bannerAd == null) {
            onShowFail(-1, "请先加载广告");
            return;
        }

        // The base show runs before the SDK renders the banner, and onShowSuccess waits for the
        // SDK's onAdShow.
        super.show();

        // 标记广告已展示，下次需要重新加载
        needsReload = true;

        // 展示广告
        bannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                onShowSuccess();
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                String errMsg = msg == null ? "请参照错误码查询文档" : msg;
                onShowFail(code, errMsg);
            }
        });
    }
}
