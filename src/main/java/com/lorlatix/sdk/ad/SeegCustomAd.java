/*
 * Custom ad held in a FrameLayout that is added over the activity's content and sized and offset
 * from the slot. The container starts hidden, and show and hide switch its visibility.
 */
package com.lorlatix.sdk.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlatix.sdk.listener.SeegCustomAdListener;

public abstract class SeegCustomAd extends BaseAd<SeegCustomAdListener> {

    protected FrameLayout mAdContainer;

    public int width, height, left, top;
    public FrameLayout.LayoutParams layoutParams;

    /**
     * Width, height and margins are stored first because the init that super.initAd triggers may
     * run right away and reads them.
     */
    @Override
    public void initAd(Activity activity, SeegAdSlot slot, SeegCustomAdListener listener) {
        width = slot.getWidth();
        height = slot.getHeight();
        left = slot.getLeft();
        top = slot.getTop();
        super.initAd(activity, slot, listener);
    }

    @Override
    public String getAdTypeName() {
        return "原生广告";
    }

    public void hideAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        });
    }

    public void hide() {
        mAdContainer.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        mAdContainer = new FrameLayout(mActivity);
        layoutParams = new FrameLayout.LayoutParams(width, height);
        mActivity.addContentView(mAdContainer, layoutParams);
        // style
        layoutParams.leftMargin = left;
        layoutParams.topMargin = top;
        // Setting the params again after the margin changes applies the offsets to the container
        // that was already attached.
        mAdContainer.setLayoutParams(layoutParams);
        // visibility
        mAdContainer.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        mAdContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Repositions the container in place. It runs on the calling thread rather than the UI thread,
     * and layoutParams is null until init has run.
     */
    public void setStyle(int top, int left) {
        layoutParams.topMargin = top;
        layoutParams.leftMargin = left;
        mAdContainer.setLayoutParams(layoutParams);
    }
}
