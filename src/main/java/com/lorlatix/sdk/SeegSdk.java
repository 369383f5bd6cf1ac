/*
 * Static entry points that pass calls on to the shared SdkManager.INSTANCE: setup, ad creation,
 * login, event reporting, app exit and the privacy dialog. Each ad factory picks the manager's
 * list for its ad type and casts what SdkManager.createAd returns. Exit and events go to every
 * registered SDK in list order. Login is guarded by the manager's loggingIn flag so only one
 * attempt runs at a time, and the privacy check reads a stored flag to either skip or show the
 * dialog.
 */
package com.lorlatix.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegBannerAd;
import com.lorlatix.sdk.ad.SeegCustomAd;
import com.lorlatix.sdk.ad.SeegInterstitialAd;
import com.lorlatix.sdk.ad.SeegRewardedVideoAd;
import com.lorlatix.sdk.ad.SeegSplashAd;
import com.lorlatix.sdk.listener.SeegBannerAdListener;
import com.lorlatix.sdk.listener.SeegCustomAdListener;
import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegInterstitialAdListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.lorlatix.sdk.listener.SeegPrivacyPolicyListener;
import com.lorlatix.sdk.listener.SeegRewardedVideoAdListener;
import com.lorlatix.sdk.listener.SeegSplashAdListener;
import com.lorlatix.sdk.third.ReportSdkInterface;
import com.lorlatix.sdk.third.ThirdSdkInterface;

import java.util.HashMap;
import java.util.Map;

import seeg.core.config.SdkManager;
import seeg.mimo.dialog.PrivacyPolicyDialog;
import seeg.mimo.internal.LoginCallback;
import seeg.mimo.internal.PreferenceHelper;
import seeg.mimo.internal.PrivacyDialogCallback;

public class SeegSdk {

    /**
     * Each registered third-party SDK receives the same activity and listener, one after another
     * in list order.
     */
    public static void appExit(Activity activity, SeegExitListener listener) {
        for (ThirdSdkInterface sdk : SdkManager.INSTANCE.thirdSdks) {
            sdk.appExit(activity, listener);
        }
    }

    /**
     * The cast assumes the bannerAds list yields a SeegBannerAd; any other non-null result throws
     * ClassCastException here. The other create methods follow the same pattern with their own
     * list.
     */
    public static SeegBannerAd createBannerAd(Activity activity, SeegAdSlot adSlot, SeegBannerAdListener listener) {
        return (SeegBannerAd) SdkManager.createAd(activity, adSlot, listener, SdkManager.INSTANCE.bannerAds);
    }

    public static SeegCustomAd createCustomAd(Activity activity, SeegAdSlot adSlot, SeegCustomAdListener listener) {
        return (SeegCustomAd) SdkManager.createAd(activity, adSlot, listener, SdkManager.INSTANCE.customAds);
    }

    public static SeegInterstitialAd createInterstitialAd(Activity activity, SeegAdSlot adSlot, SeegInterstitialAdListener listener) {
        return (SeegInterstitialAd) SdkManager.createAd(activity, adSlot, listener, SdkManager.INSTANCE.interstitialAds);
    }

    public static SeegRewardedVideoAd createRewardedVideoAd(Activity activity, SeegAdSlot adSlot, SeegRewardedVideoAdListener listener) {
        return (SeegRewardedVideoAd) SdkManager.createAd(activity, adSlot, listener, SdkManager.INSTANCE.rewardedAds);
    }

    public static SeegSplashAd createSplashAd(Activity activity, SeegAdSlot adSlot, SeegSplashAdListener listener) {
        return (SeegSplashAd) SdkManager.createAd(activity, adSlot, listener, SdkManager.INSTANCE.splashAds);
    }

    /**
     * Reports through listener.loginResult unless a matching platform takes over. The code is
     * -1002 while another login is in progress and -2 when no SDK's getPf equals pf, and both put
     * errCode "-1" in the map. For example, a second call made before the first finishes gets
     * -1002 and leaves loggingIn set.
     */
    public static void login(String pf, Activity activity, SeegLoginListener listener) {
        SdkManager sdkManager = SdkManager.INSTANCE;
        HashMap<String, Object> result;
        int code;
        if (!sdkManager.loggingIn) {
            sdkManager.loggingIn = true;
            ThirdSdkInterface target = null;
            // The first SDK whose platform name matches is used, and any later SDK with the same
            // name is never reached.
            for (int i = 0; i < sdkManager.thirdSdks.size(); i++) {
                if (sdkManager.thirdSdks.get(i).getPf().equals(pf)) {
                    target = sdkManager.thirdSdks.get(i);
                    break;
                }
            }
            if (target != null) {
                // On a match the flag stays set and the result is left to the LoginCallback, so
                // this method returns without calling the listener.
                target.login(activity, new LoginCallback(sdkManager, listener, activity));
                return;
            }
            // no platform matches, so no login is running
            sdkManager.loggingIn = false;
            result = new HashMap<>();
            result.put("errCode", "-1");
            result.put("errMsg", "\u672a\u96c6\u6210\u8be5\u5e73\u53f0");
            code = -2;
        } else {
            result = new HashMap<>();
            result.put("errCode", "-1");
            result.put("errMsg", "\u6b63\u5728\u767b\u5f55");
            code = -1002;
        }
        listener.loginResult(code, result);
    }

    /**
     * Every report SDK receives the event in list order; with an empty list nothing happens.
     */
    public static void onEvent(Context context, String eventId, Map map) {
        for (ReportSdkInterface sdk : SdkManager.INSTANCE.reportSdks) {
            sdk.onEvent(context, eventId, map);
        }
    }

    /**
     * If the stored zs_policy_agree flag is true, the dialog is skipped: the manager is told that
     * agreement exists and listener.onAgree fires at once. Otherwise a PrivacyPolicyDialog with
     * both URLs is shown, and its callback carries the manager, listener and activity.
     */
    public static void showPrivacyPolicyDialog(Activity activity, String privacyPolicyUrl, String userAgreementUrl, SeegPrivacyPolicyListener listener) {
        SdkManager sdkManager = SdkManager.INSTANCE;
        PreferenceHelper helper = PreferenceHelper.getInstance(activity);
        Boolean defaultValue = Boolean.FALSE;
        // read the stored agreement flag by the type of its default value
        String typeName = defaultValue.getClass().getSimpleName();
        Object agreed;
        if (typeName.equals("String")) {
            agreed = helper.sharedPreferences.getString("zs_policy_agree", (String) (Object) defaultValue);
        } else if (typeName.equals("Integer")) {
            agreed = Integer.valueOf(helper.sharedPreferences.getInt("zs_policy_agree", ((Integer) (Object) defaultValue).intValue()));
        } else if (typeName.equals("Long")) {
            agreed = Long.valueOf(helper.sharedPreferences.getLong("zs_policy_agree", ((Long) (Object) defaultValue).longValue()));
        } else if (typeName.equals("Float")) {
            agreed = Float.valueOf(helper.sharedPreferences.getFloat("zs_policy_agree", ((Float) (Object) defaultValue).floatValue()));
        } else if (typeName.equals("Boolean")) {
            agreed = Boolean.valueOf(helper.sharedPreferences.getBoolean("zs_policy_agree", false));
        } else {
            agreed = helper.unsupportedType();
        }
        if ((Boolean) agreed) {
            sdkManager.onPrivacyAgreed(activity, false);
            listener.onAgree();
        } else {
            new PrivacyPolicyDialog(activity, privacyPolicyUrl, userAgreementUrl, new PrivacyDialogCallback(sdkManager, listener, activity)).show();
        }
    }

    /**
     * Hands the application and config to the manager, whose shared state the other entry points
     * read.
     */
    public static void initSdk(Application application, SeegConfig seegConfig) {
        SdkManager.INSTANCE.init(application, seegConfig);
    }
}
