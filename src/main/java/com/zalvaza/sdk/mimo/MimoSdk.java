/*
 * Passes the activity, init map and debug flag straight to MimoSdkHolder.init, whose initialized
 * flag the ad classes here check before fetching.
 */
package com.zalvaza.sdk.mimo;

import android.app.Activity;

import com.lorlatix.sdk.third.AdSdkInterface;

import java.util.HashMap;

import seeg.mimo.core.MimoSdkHolder;

public class MimoSdk implements AdSdkInterface {

    /**
     * 初始化
     */
    @Override
    public void initSdk(Activity activity, HashMap<String, String> initMap, boolean debug) {
        MimoSdkHolder.init(activity, initMap, debug);
    }
}
