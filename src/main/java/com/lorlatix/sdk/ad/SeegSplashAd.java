/*
 * Splash ad held in a FrameLayout that is sized and offset from the slot and added over the
 * activity's content. Unlike the banner and custom ads, the container is left visible, has no hide
 * methods, and show is left to subclasses.
 */
package com.lorlatix.sdk.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.lorlatix.sdk.listener.SeegSplashAdListener;

public abstract class SeegSplashAd extends BaseAd<SeegSplashAdListener> {

    protected FrameLayout mAdContainer;

    public int width, height, left, top;
    public FrameLayout.LayoutParams layoutParams;

    /**
     * The geometry is stored before super.initAd because init may run within that call and reads
     * these fields.
     */
    @Override
    public void initAd(Activity activity, SeegAdSlot slot, SeegSplashAdListener listener) {
        width = slot.getWidth();
        height = slot.getHeight();
        left = slot.getLeft();
        top = slot.getTop();
        super.initAd(activity, slot, listener);
    }

    @Override
    public String getAdTypeName() {
        return "开屏广告";
    }

    @Override
    public void init() {
        mAdContainer = new FrameLayout(mActivity);
        layoutParams = new FrameLayout.LayoutParams(width, height);
        mActivity.addContentView(mAdContainer, layoutParams);
        // style
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        mAdContainer.setLayoutParams(layoutParams);
    }
}
