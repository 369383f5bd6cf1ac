/*
 * Handles the two consent dialog buttons for the activity that showed it. Exiting only finishes
 * that activity and saves nothing, so consent is asked again next time.
 */
package seeg.mimo.internal;

import android.app.Activity;

import com.lorlatix.sdk.listener.SeegPrivacyPolicyListener;

import seeg.core.config.SdkManager;

/**
 * 隐私政策弹窗两个按钮的处理。
 */
public class PrivacyDialogCallback {

    public final SdkManager sdkManager;
    public final SeegPrivacyPolicyListener listener;
    public final Activity activity;

    public PrivacyDialogCallback(SdkManager sdkManager, SeegPrivacyPolicyListener listener, Activity activity) {
        this.sdkManager = sdkManager;
        this.listener = listener;
        this.activity = activity;
    }

    // 同意：保存授权结果，通知各 SDK，再回调游戏
    public void onAgree() {
        // apply writes to disk in the background, while the in-memory value is visible to later
        // reads at once.
        PreferenceHelper.getInstance(activity).sharedPreferences.edit().putBoolean("zs_policy_agree", true).apply();
        sdkManager.onPrivacyAgreed(activity, true);
        listener.onAgree();
    }

    // 退出：不同意就无法继续游戏
    public void onExit() {
        activity.finish();
    }
}
