/*
 * Wraps the caller's login listener, clearing SdkManager's loggingIn flag before passing each
 * result through unchanged.
 */
package seeg.mimo.internal;

import android.app.Activity;

import com.lorlatix.sdk.listener.SeegLoginListener;

import java.util.HashMap;

import seeg.core.config.SdkManager;

/**
 * 结束一次登录：清除 loggingIn，再把结果交给调用方的监听器。
 */
public class LoginCallback implements SeegLoginListener {

    public final SdkManager sdkManager;
    public final SeegLoginListener listener;
    public final Activity activity;

    public LoginCallback(SdkManager sdkManager, SeegLoginListener listener, Activity activity) {
        this.sdkManager = sdkManager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void loginResult(int code, HashMap<String, Object> customDatas) {
        // Cleared first so the listener can start another login from inside its callback instead
        // of being refused as busy.
        sdkManager.loggingIn = false;
        listener.loginResult(code, customDatas);
    }
}
