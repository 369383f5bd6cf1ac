/*
 * Loads and shows a Xiaomi mediation rewarded video for SeegRewardedVideoAd. load reuses a video
 * that has not been shown, fetches at once, or queues a PendingCallback in MimoSdkHolder until
 * initialization finishes. show accepts only a loaded, unshown video and resets mReward. Its
 * listener sets mReward when the SDK reports the reward, forwards clicks and close, and reports
 * render errors. Unlike the interstitial, closing does not start another load.
 */
package com.zalvaza.sdk.mimo;

import com.lorlatix.sdk.ad.SeegRewardedVideoAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import seeg.mimo.core.MimoSdkHolder;
import seeg.mimo.core.PendingCallback;

public class MimoRewardedVideoAd extends SeegRewardedVideoAd {

    /**
     * Holds the video from the last successful fetch; it is kept after show, while needsReload
     * blocks reusing it.
     */
    public MMRewardVideoAd rewardVideoAd;
    /**
     * True from the start of a show until the next successful fetch.
     */
    public boolean needsReload = false;

    /**
     * 初始化
     */
    @Override
    public void init() {
    }

    /**
     * 加载激励视频
     */
    @Override
    public void load() {

        // 如果正在加载中，不需要再次加载
        if (mLoading) return;

        // 广告已加载且未展示时，直接回调加载成功
        if (rewardVideoAd != null && !needsReload) {
            // This cached path returns before mLoading is set and reports to mListener directly
            // rather than through onLoadSuccess.
            mListener.onLoadSuccess(this);
            return;
        }

        // 标记为正在加载
        mLoading = true;

        // 如果初始化成功就直接加载，否则加入等待队列，等初始化完成后继续加载
        final boolean initFinished = MimoSdkHolder.initialized;
        if (initFinished) {
            loadRewardVideo();
        } else {
            PendingCallback pendingCallback = new PendingCallback() {
                @Override
                public void onRet() {
                    loadRewardVideo();
                }
            };
            if (initFinished) {
                pendingCallback.onRet();
            } else {
                // The fetch waits until the queued callback's onRet is called, and load calls made
                // while mLoading is set return early.
                MimoSdkHolder.pendingCallbacks.add(pendingCallback);
            }
        }
    }

    /**
     * 加载激励视频广告
     */
    public final void loadRewardVideo() {

        // 创建广告配置
        MMAdConfig mimoAdConfig = new MMAdConfig();
        mimoAdConfig.supportDeeplink = true;
        mimoAdConfig.imageHeight = 1920;
        mimoAdConfig.imageWidth = 1080;
        mimoAdConfig.viewWidth = 1080;
        mimoAdConfig.viewHeight = 1920;
        // Passed to the SDK as the reward count; this class never reads it back and only records a
        // true or false mReward.
        mimoAdConfig.rewardCount = 5;
        mimoAdConfig.setRewardVideoActivity(mActivity);

        // 创建广告对象
        MMAdRewardVideo adRewardVideo = new MMAdRewardVideo(mActivity, mAdUnitId);
        adRewardVideo.onCreate();
        adRewardVideo.load(mimoAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                // A null video counts as no fill and is reported with code -1.
                if (rewardVideoAd != null) {
                    // 重置加载标记
                    needsReload = false;

                    // 记录广告对象
                    MimoRewardedVideoAd.this.rewardVideoAd = rewardVideoAd;
                    onLoadSuccess();
                } else {
                    onLoadFail(-1, "没有广告填充");
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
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
        // Fails when nothing is loaded or the loaded video was already shown; for example, the
        // sequence load, show, show fails on the second show.
        if (rewardVideoAd == null || needsReload) {
            onShowFail(-1, "未先加载广告或广告已被展示，请先加载广告");
            return;
        }

        // 广告已经被展示请求重新加载
        needsReload = true;

        // 重置激励结果
        mReward = false;

        // 设置激励视频广告交互监听
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                onShowSuccess();
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError error) {
                String errMsg = error.errorMessage == null ? "请参照错误码查询文档" : error.errorMessage;
                onShowFail(error.errorCode, errMsg);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                onClick();
            }

            // Completion and skip leave mReward unchanged; only onAdReward sets it.
            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                // 广告关闭
                onClose();
            }

            // mReward was reset to false before this show, so it ends true only if the SDK
            // delivered the reward.
            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward reward) {
                // 激励视频广告播放完成，可以给与奖励了
                grantReward(MimoRewardedVideoAd.this);
            }
        });

        // 展示广告
        rewardVideoAd.showAd(mActivity);
    }

    /**
     * 激励视频广告播放完成，可以给与奖励了
     */
    public static void grantReward(MimoRewardedVideoAd rewardedVideoAd) {
        // Static so that the anonymous listener can set the outer instance's mReward.
        rewardedVideoAd.mReward = true;
    }
}
