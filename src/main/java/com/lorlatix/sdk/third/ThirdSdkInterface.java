/*
 * Contract for platform SDKs. It covers setup, a platform tag from getPf, login and exit flows
 * that report through listeners, and consent forwarding. It also has three activity lifecycle
 * hooks that LifecycleCallbacks calls on every loaded implementation.
 */
package com.lorlatix.sdk.third;

import android.app.Activity;
import android.content.Context;

import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegLoginListener;

import java.util.HashMap;

/**
 * 第三方 SDK（登录、退出、桥接）的接口，由 SdkManager 按类名加载。
 */
public interface ThirdSdkInterface {
    void initSdk(HashMap<String, String> initMap);

    String getPf();

    void login(Activity activity, SeegLoginListener seegLoginListener);

    void privacyAgree(Context context, boolean agreed);

    void appExit(Activity activity, SeegExitListener seegExitListener);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
