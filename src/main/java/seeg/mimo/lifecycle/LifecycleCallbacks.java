/*
 * Passes activity created, resumed and paused events to each SDK in sdkManager.thirdSdks, in list
 * order, and ignores the other four events. The list is read on every event, so only SDKs present
 * at that moment receive it.
 */
package seeg.mimo.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorlatix.sdk.third.ThirdSdkInterface;

import seeg.core.config.SdkManager;

/**
 * 把 Activity 的创建、恢复和暂停转发给每个第三方 SDK。
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final SdkManager sdkManager;

    public LifecycleCallbacks(SdkManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ThirdSdkInterface sdk : sdkManager.thirdSdks) {
            sdk.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume reports the activity again, so one returning to the foreground becomes current in
        // SDKs that track it.
        for (ThirdSdkInterface sdk : sdkManager.thirdSdks) {
            sdk.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ThirdSdkInterface sdk : sdkManager.thirdSdks) {
            sdk.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
