/*
 * Loads and shows a Xiaomi mediation template ad in the container supplied by SeegCustomAd, asking
 * for 1080 by 1920 images. load reuses a template that has not been shown, fetches now, or queues
 * a PendingCallback in MimoSdkHolder until initialization finishes. show renders the cached
 * template and marks it as used, so the next load fetches again. It also makes the container
 * visible. A render failure drops the template entirely.
 */
package com.zalvaza.sdk.mimo;

import android.view.View;

import com.lorlatix.sdk.ad.SeegCustomAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

import seeg.mimo.core.MimoSdkHolder;
import seeg.mimo.core.PendingCallback;

public class MimoCustomAd extends SeegCustomAd {

    /**
     * Holds the first template from the last successful fetch and is cleared only when rendering
     * fails.
     */
    public MMTemplateAd templateAd;
    /**
     * Becomes true after show and is reset by a successful fetch; while it is true, load fetches
     * instead of reusing templateAd.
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
        if (templateAd != null && !needsReload) {
            onLoadSuccess();
            return;
        }

        // 如果初始化成功就直接加载，否则加入等待队列，等初始化完成后继续加载
        final boolean initFinished = MimoSdkHolder.initialized;
        if (initFinished) {
            loadTemplateAd();
        } else {
            PendingCallback pendingCallback = new PendingCallback() {
                @Override
                public void onRet() {
                    loadTemplateAd();
                }
            };
            if (initFinished) {
                pendingCallback.onRet();
            } else {
                // The fetch starts only when the queued callback's onRet is invoked.
                MimoSdkHolder.pendingCallbacks.add(pendingCallback);
            }
        }
    }

    /**
     * 加载模板广告
     */
    public final void loadTemplateAd() {

        // 创建广告配置
        MMAdConfig mimoAdConfig = new MMAdConfig();
        mimoAdConfig.imageWidth = 1080;
        mimoAdConfig.imageHeight = 1920;
        // Unlike the banner, the container's existing views are left in place before the template
        // is attached.
        mimoAdConfig.setTemplateContainer(mAdContainer);

        // 创建广告对象
        MMAdTemplate adTemplate = new MMAdTemplate(mActivity, mAdUnitId);
        adTemplate.onCreate();
        adTemplate.load(mimoAdConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> mmTemplateAdList) {
                if (mmTemplateAdList != null && mmTemplateAdList.size() > 0) {
                    // Keeps only the first template; a null or empty list reports -1 with a
                    // no-fill message.
                    templateAd = mmTemplateAdList.get(0);
                    needsReload = false;
                    onLoadSuccess();
                } else {
                    onLoadFail(-1, "没有广告填充");
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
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
        if (templateAd == null) {
            onShowFail(-1, "请先加载广告");
            return;
        }

        // Only a null templateAd blocks show, since needsReload is not checked here. A template
        // that was already shown can be shown again until a render failure clears it.
        super.show();

        // 标记广告已展示，下次需要重新加载
        needsReload = true;

        // 展示广告
        templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdShow() {
                onShowSuccess();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onError(MMAdError error) {
                // Passes on the SDK error code, with a fixed fallback message when the SDK
                // supplies none; templateAd is kept.
                String errMsg = error.errorMessage == null ? "未知错误，请查看错误码" : error.errorMessage;
                onShowFail(error.errorCode, errMsg);
            }

            // Because templateAd becomes null, the next show fails with the load-first message
            // and the next load always fetches.
            @Override
            public void onAdRenderFailed() {
                // 渲染失败时丢弃当前广告
                templateAd = null;
                onShowFail(-1, "广告渲染失败");
            }

            @Override
            public void onAdLoaded() {

            }
        });

        // 显示广告容器
        mAdContainer.setVisibility(View.VISIBLE);
    }
}
