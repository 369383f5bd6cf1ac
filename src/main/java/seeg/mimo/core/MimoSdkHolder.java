/*
 * Tracks whether MMAdSdk initialization has succeeded and holds callbacks queued before that. init
 * starts initialization unless it already succeeded. On success it sets initialized and drains the
 * queue; on failure it only logs, so queued callbacks keep waiting for a later init.
 */
package seeg.mimo.core;

import android.app.Activity;

import com.lorlatix.sdk.utils.Logger;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 米盟 SDK 的初始化状态。初始化完成前的广告加载在 pendingCallbacks 中等待。
 */
public class MimoSdkHolder {

    public static boolean initialized = false;
    public static final ArrayList<PendingCallback> pendingCallbacks = new ArrayList<>();

    public static void init(Activity activity, HashMap<String, String> initMap, boolean debug) {
        // 已初始化成功则不再重复初始化；失败后可再次初始化
        if (initialized) {
            return;
        }
        MMAdSdk.init(activity.getApplicationContext(), initMap.get("appId"), debug, new MMAdSdk.InitListener() {
            @Override
            public void onSuccess() {
                Logger.d("米盟SDK初始化成功");
                // Set before draining, so code run by the callbacks already sees the SDK as
                // initialized.
                initialized = true;
                // 按加入顺序执行等待中的回调，每个只执行一次
                ArrayList<PendingCallback> callbacks = new ArrayList<>(pendingCallbacks);
                pendingCallbacks.clear();
                for (PendingCallback callback : callbacks) {
                    callback.onRet();
                }
            }

            @Override
            public void onFailed(MMAdError error) {
                Logger.e("米盟SDK初始化失败，errCode=" + error.errorCode + ", errMsg=" + error.errorMessage);
            }
        });
    }
}
