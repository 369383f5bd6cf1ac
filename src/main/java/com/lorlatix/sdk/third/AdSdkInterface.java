/*
 * Contract for one-time ad SDK setup with an activity, parameters and a debug flag.
 */
package com.lorlatix.sdk.third;

import android.app.Activity;

import java.util.HashMap;

/**
 * 广告 SDK 的接口，隐私政策授权之后由 SdkManager 初始化。
 */
public interface AdSdkInterface {
    void initSdk(Activity activity, HashMap<String, String> initMap, boolean debug);
}
