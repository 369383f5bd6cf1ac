/*
 * Base for ads that share one listener type. initAd records the activity, the listener and the
 * slot's ad unit id. Then initAd, loadAd and showAd run init, load and show on the activity's UI
 * thread. Subclasses supply the platform work and call the on* hooks, which log the event and
 * forward it to the listener.
 */
package com.lorlatix.sdk.ad;

import android.app.Activity;

import com.lorlatix.sdk.listener.BaseAdListener;
import com.lorlatix.sdk.utils.Logger;

public abstract class BaseAd<T extends BaseAdListener> {

    protected Activity mActivity;
    protected String mAdUnitId;
    protected T mListener;
    protected boolean mLoading;
    protected boolean mReward;

    /**
     * Must run before loadAd or showAd, because both use mActivity. runOnUiThread runs init at
     * once when already on the UI thread and otherwise posts it.
     */
    public void initAd(Activity activity, SeegAdSlot slot, T listener) {
        mActivity = activity;
        mListener = listener;
        mAdUnitId = slot.getAdUnitId();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    public void loadAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    public void showAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
    }

    public abstract String getAdTypeName();

    public abstract int getECpm();

    public abstract String getPfName();

    public abstract void init();

    public abstract void load();

    public void onClick() {
        mListener.onClick(this);
    }

    /**
     * Passes the current mReward value to the listener along with the close.
     */
    public void onClose() {
        mListener.onClose(this, mReward);
    }

    /**
     * Forwards only while mLoading is set, and clears it before forwarding, so a second result for
     * the same load is logged but not passed on.
     */
    public void onLoadFail(int errCode, String errMsg) {
        Logger.d(getPfName() + getAdTypeName() + "加载失败，adUnitId=" + mAdUnitId + ", errCode=" + errCode + ", errMsg=" + errMsg);
        if (mLoading) {
            mLoading = false;
            mListener.onLoadFail(this, errCode, errMsg);
        }
    }

    public void onLoadSuccess() {
        Logger.d(getPfName() + getAdTypeName() + "加载成功，adUnitId=" + mAdUnitId);
        if (mLoading) {
            mLoading = false;
            mListener.onLoadSuccess(this);
        }
    }

    public void onShowFail(int errCode, String errMsg) {
        Logger.d(getPfName() + getAdTypeName() + "展示失败，adUnitId=" + mAdUnitId + ", errCode=" + errCode + ", errMsg=" + errMsg);
        mListener.onShowFail(this, errCode, errMsg);
    }

    public void onShowSuccess() {
        Logger.d(getPfName() + getAdTypeName() + "展示成功，adUnitId=" + mAdUnitId);
        mListener.onShowSuccess(this);
    }

    public abstract void show();
}
