/*
 * Loads and shows a Xiaomi mediation full-screen interstitial, matching its orientation to the
 * activity's current one. load reuses an ad that has not been shown, fetches at once, or queues a
 * PendingCallback in MimoSdkHolder until initialization finishes. show accepts only a loaded,
 * unshown ad and resets mReward. Its listener sets mReward from video completion or skip. On
 * close, the listener reports onClose and calls load again so the next ad is fetched.
 */
package com.zalvaza.sdk.mimo;

import android.content.res.Configuration;

import com.lorlatix.sdk.ad.SeegInterstitialAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import seeg.mimo.core.MimoSdkHolder;
import seeg.mimo.core.PendingCallback;

public class MimoInterstitialAd extends SeegInterstitialAd {

    /**
     * Holds the ad from the last successful fetch; it is kept after show, but needsReload then
     * stops it from being shown or reused.
     */
    public MMFullScreenInterstitialAd interstitialAd;
    /**
     * Marks interstitialAd as spent: it is set when show starts and cleared by a successful fetch.
     */
    public boolean needsReload = false;

    /**
     * 初始化
     */
    @Override
    public void init() {
    }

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
        if (interstitialAd != null && !needsReload) {
            onLoadSuccess();
            return;
        }

        // 如果初始化成功就直接加载，否则加入等待队列，等初始化完成后继续加载
        final boolean initFinished = MimoSdkHolder.initialized;
        if (initFinished) {
            loadInterstitial();
        } else {
            PendingCallback pendingCallback = new PendingCallback() {
                @Override
                public void onRet() {
                    loadInterstitial();
                }
            };
            if (initFinished) {
                pendingCallback.onRet();
            } else {
                // No fetch happens until the queued callback's onRet runs, and load calls made
                // while mLoading is set return early.
                MimoSdkHolder.pendingCallbacks.add(pendingCallback);
            }
        }
    }

    /**
     * 加载插屏广告
     */
    public final void loadInterstitial() {

        // 创建广告配置
        MMAdConfig mimoAdConfig = new MMAdConfig();
        mimoAdConfig.supportDeeplink = true;
        mimoAdConfig.imageWidth = 1080;
        mimoAdConfig.imageHeight = 1920;
        mimoAdConfig.viewWidth = 1080;
        mimoAdConfig.viewHeight = 1920;

        // 根据设备当前显示方向，选择广告方向
        int currentOrientation = mActivity.getResources().getConfiguration().orientation;
        // ORIENTATION_LANDSCAPE selects a horizontal ad; portrait or any other value, such as
        // undefined, selects a vertical one.
        mimoAdConfig.interstitialOrientation = currentOrientation == Configuration.ORIENTATION_LANDSCAPE ?
                MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        mimoAdConfig.setInsertActivity(mActivity);

        // 创建广告对象
        MMAdFullScreenInterstitial adInsertFullScreen = new MMAdFullScreenInterstitial(mActivity, mAdUnitId);
        adInsertFullScreen.onCreate();
        adInsertFullScreen.load(mimoAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
                // A null ad from the SDK is treated as no fill and reported with code -1.
                if (interstitialAd != null) {
                    // 重置加载标记
                    needsReload = false;

                    // 记录广告对象
                    MimoInterstitialAd.this.interstitialAd = interstitialAd;
                    onLoadSuccess();
                } else {
                    onLoadFail(-1, "没有广告填充");
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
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
     * 展示广告
     */
    @Override
    public void show() {
        // Refuses both a missing ad and one already shown, so after a show, load must succeed
        // again before the next show.
        if (interstitialAd == null || needsReload) {
            onShowFail(-1, "未先加载广告或广告已被展示，请先加载广告");
            return;
        }

        // 广告已经被展示请求重新加载
        needsReload = true;

        // 重置激励结果
        mReward = false;

        // 设置插屏广告交互监听
        interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                onShowSuccess();
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String msg) {
                String errMsg = msg == null ? "请参照错误码查询文档" : msg;
                onShowFail(code, errMsg);
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                onClose();
                // Starts the next fetch right away; because needsReload is now true, load skips
                // the cached ad unless a load is already in progress.
                load();
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
            }

            // 视频播放完成，记录获得奖励
            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmAd) {
                // mReward starts false for each show and ends true only if the last video event
                // was a completion rather than a skip.
                grantReward(MimoInterstitialAd.this);
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                // 视频被跳过，记录未获得奖励
                revokeReward(MimoInterstitialAd.this);
            }
        });

        // 展示广告
        interstitialAd.showAd(mActivity);
    }

    /**
     * 记录获得奖励
     */
    public static void grantReward(MimoInterstitialAd interstitialAd) {
        // Static helper that lets the anonymous listener set the outer instance's mReward.
        interstitialAd.mReward = true;
    }

    /**
     * 记录未获得奖励
     */
    public static void revokeReward(MimoInterstitialAd interstitialAd) {
        // Counterpart of grantReward, used when the video is skipped.
        interstitialAd.mReward = false;
    }
}
