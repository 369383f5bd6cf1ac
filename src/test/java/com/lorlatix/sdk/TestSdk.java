/*
 * Gives every test a known starting point over JVM-wide singletons. reset returns SdkManager,
 * MimoSdkHolder, the MMAdSdk and MiCommplatform switches, PreferenceHelper and CccBridge to an
 * empty state, and start calls reset before initSdk and before building an Activity. idle runs
 * main-looper tasks so that posted callbacks arrive before assertions. Events turns each ad
 * callback into one line of a list, which tests compare in order.
 */
package com.lorlatix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lorlatix.sdk.ad.BaseAd;
import com.lorlatix.sdk.listener.SeegBannerAdListener;
import com.lorlatix.sdk.listener.SeegCustomAdListener;
import com.lorlatix.sdk.listener.SeegInterstitialAdListener;
import com.lorlatix.sdk.listener.SeegRewardedVideoAdListener;
import com.lorlatix.sdk.listener.SeegSplashAdListener;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import seeg.cccbridge.state.CccBridge;
import seeg.core.config.SdkManager;
import seeg.mimo.core.MimoSdkHolder;
import seeg.mimo.internal.PreferenceHelper;

/**
 * The singletons live for the whole JVM: each test starts them afresh here, then starts the SDK as a
 * game does.
 */
public final class TestSdk {

    public static void reset() {
        SdkManager m = SdkManager.INSTANCE;
        // With initialized back to false, initSdk reads the config again; SdkInitTest shows that a
        // second call on an initialized manager keeps the old config.
        m.initialized = false;
        m.config = null;
        m.loggingIn = false;
        m.thirdSdkInfos.clear();
        m.thirdSdks.clear();
        m.adSdkInfos.clear();
        m.reportSdkInfos.clear();
        m.reportSdks.clear();
        m.splashAds.clear();
        m.bannerAds.clear();
        m.interstitialAds.clear();
        m.rewardedAds.clear();
        m.customAds.clear();
        MimoSdkHolder.initialized = false;
        // Load callbacks queued by an earlier test would otherwise run once this test's consent
        // starts the ad SDK.
        MimoSdkHolder.pendingCallbacks.clear();
        MMAdSdk.noFill = false;
        MMAdSdk.error = null;
        MMAdSdk.skip = false;
        MMAdSdk.click = false;
        // These static switches are flipped by tests to force no fill, errors, skips, clicks or a
        // failed login, so each test starts with all of them off.
        MiCommplatform.loginFailCode = MiCommplatform.LOGIN_SUCCESS;
        MiCommplatform.getInstance().userAgreed = false;
        // The cached helper is cleared so it does not carry over from one test to the next.
        PreferenceHelper.instance = null;
        CccBridge b = CccBridge.INSTANCE;
        b.activity = null;
        // Listeners are cleared here, and BridgeTest adds its own in setUp after start.
        b.listeners.clear();
        b.ready = false;
        b.paused = false;
        b.deviceInfoCache = null;
        b.bannerAds.clear();
        b.customAds.clear();
        b.interstitialAds.clear();
        b.rewardedVideoAds.clear();
        b.pendingBannerAds.clear();
        b.pendingCustomAds.clear();
    }

    /** A fresh SDK, started as the game's Application does, and the game's Activity. */
    public static Activity start() {
        reset();
        // Logger level 2 lets both d and e messages reach ShadowLog, which PrivacyTest's count of
        // success logs relies on.
        SeegSdk.initSdk(RuntimeEnvironment.getApplication(), new SeegConfig.Builder().loggerLevel(2).build());
        // setup() takes the Activity through create, start and resume, so it can host dialogs and
        // ad containers.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static void idle() {
        // Runs tasks posted to the main looper. BridgeTest calls it before reading calls because
        // bridge answers are posted rather than sent at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records every ad callback as a short line. */
    public static class Events implements SeegSplashAdListener, SeegBannerAdListener, SeegCustomAdListener,
            SeegInterstitialAdListener, SeegRewardedVideoAdListener {

        /**
         * Shared with callers, who read it and clear it between steps.
         */
        public final List<String> list = new ArrayList<>();

        @Override
        public void onLoadSuccess(BaseAd ad) {
            list.add("loadSuccess");
        }

        @Override
        public void onLoadFail(BaseAd ad, int code, String msg) {
            list.add("loadFail " + code + " " + msg);
        }

        @Override
        public void onShowSuccess(BaseAd ad) {
            list.add("showSuccess");
        }

        @Override
        public void onShowFail(BaseAd ad, int code, String msg) {
            list.add("showFail " + code + " " + msg);
        }

        @Override
        public void onClick(BaseAd ad) {
            list.add("click");
        }

        @Override
        public void onClose(BaseAd ad, boolean isReward) {
            // isReward separates a full watch from a skip in the recorded line.
            list.add("close " + isReward);
        }
    }
}
