/*
 * Ad lifecycle callbacks: load and show each report success, or failure with a code and message,
 * and close reports whether a reward was earned.
 */
package com.lorlatix.sdk.listener;

import com.lorlatix.sdk.ad.BaseAd;

/**
 * 广告回调的公共部分，各类广告的监听器都继承它。
 */
public interface BaseAdListener {
    void onLoadSuccess(BaseAd ad);

    void onLoadFail(BaseAd ad, int code, String msg);

    void onShowSuccess(BaseAd ad);

    void onShowFail(BaseAd ad, int code, String msg);

    void onClick(BaseAd ad);

    void onClose(BaseAd ad, boolean isReward);
}
