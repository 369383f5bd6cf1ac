/*
 * Each test calls a static BridgeSdk method the way the scripts would, and reads the JavaScript
 * answers that CccBridge hands to its listeners; setUp points those listeners at the calls list.
 * Answers are posted to the main looper, so expect() idles it before comparing. Ads are kept in
 * CccBridge maps keyed by the script's own id, and login results and device info carry Base64 JSON
 * that base64Json decodes.
 */
package com.lorlatix.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.view.View;

import com.lorlatix.sdk.TestSdk;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.zalvaza.sdk.bridge.ccc.BridgeSdk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import seeg.cccbridge.state.CccBridge;
import seeg.core.config.SdkManager;

/**
 * The game's scripts drive the SDK through BridgeSdk's static calls and get JavaScript back.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    Activity activity;
    final List<String> calls = new ArrayList<>();
    final CccBridge bridge = CccBridge.INSTANCE;

    @Before
    public void setUp() {
        activity = TestSdk.start();
        // Added after TestSdk.start because reset clears the listeners.
        bridge.listeners.add(calls::add);
    }

    void agree() {
        SdkManager.INSTANCE.onPrivacyAgreed(activity, true);
        calls.clear();
    }

    void expect(String... expected) {
        TestSdk.idle();
        assertEquals(Arrays.asList(expected), calls);
        calls.clear();
    }

    static JSONObject base64Json(String base64) throws Exception {
        return new JSONObject(new String(Base64.decode(base64, Base64.NO_WRAP), StandardCharsets.UTF_8));
    }

    static JSONObject loginJson(String call, int requestId, int code) throws Exception {
        // Matches the whole call: the request id, a signed result code and a quoted Base64
        // payload, which is returned decoded for field checks.
        Matcher m = Pattern.compile("zsJavaCallJS\\.onLoginResult\\((\\d+), (-?\\d+), '(.*)'\\);").matcher(call);
        assertTrue(call, m.matches());
        assertEquals(requestId, Integer.parseInt(m.group(1)));
        assertEquals(code, Integer.parseInt(m.group(2)));
        return base64Json(m.group(3));
    }

    @Test
    public void loginAnswersTheRequest() throws Exception {
        BridgeSdk.login("mi", 7);
        TestSdk.idle();
        // The request id given to login comes back as the first argument, so scripts can match
        // each answer to its request.
        assertTrue(loginJson(calls.get(0), 7, 0).getString("uid").length() > 0);
        BridgeSdk.login("huawei", 8);
        TestSdk.idle();
        // An unknown platform name is answered with code -2 and an error message in the payload,
        // not with an exception.
        assertEquals("未集成该平台", loginJson(calls.get(1), 8, -2).getString("errMsg"));
    }

    @Test
    public void consentAskedBeforeAgreementIsAnsweredAfterIt() {
        // Before consent the check returns false and posts nothing; the request is held until
        // consent arrives.
        assertFalse(BridgeSdk.checkPrivacyPolicy());
        expect();
        SdkManager.INSTANCE.onPrivacyAgreed(activity, true);
        // The held request is answered once SdkManager receives consent.
        expect("zsJavaCallJS.onPrivacyPolicyResult()");
        assertTrue(BridgeSdk.checkPrivacyPolicy());
    }

    @Test
    public void consentAskedAfterAgreementIsTrueAtOnce() {
        SdkManager.INSTANCE.onPrivacyAgreed(activity, true);
        // After consent the check answers true directly and posts no later result.
        assertTrue(BridgeSdk.checkPrivacyPolicy());
        expect();
    }

    @Test
    public void bannerLoadsThenShowsAndHides() {
        agree();
        BridgeSdk.createBannerAd("b1", AdsTest.BANNER, 600, 90, 0, 100);
        SeegBannerAd ad = (SeegBannerAd) bridge.bannerAds.get("b1");
        BridgeSdk.loadBannerAd("b1");
        // The load alone leaves the container GONE. The script learns of success again when the
        // show happens.
        expect("zsJavaCallJS.onBannerAdLoadSuccess('b1');");
        assertEquals(View.GONE, ad.mAdContainer.getVisibility());
        BridgeSdk.showBannerAd("b1");
        // showBannerAd answers with the load-success call, not with a show-success call.
        expect("zsJavaCallJS.onBannerAdLoadSuccess('b1');");
        assertEquals(View.VISIBLE, ad.mAdContainer.getVisibility());
        BridgeSdk.hideBannerAd("b1");
        TestSdk.idle();
        assertEquals(View.GONE, ad.mAdContainer.getVisibility());
        // Hiding leaves the id out of pendingBannerAds, the set of banners waiting to be shown
        // when their load finishes.
        assertFalse(bridge.pendingBannerAds.contains("b1"));
    }

    @Test
    public void bannerShownBeforeLoadShowsOnLoad() {
        agree();
        BridgeSdk.createBannerAd("b2", AdsTest.BANNER, 600, 90, 0, 0);
        // A show before any load makes the bridge load the ad and show it once the load finishes,
        // reporting one load success.
        BridgeSdk.showBannerAd("b2");
        expect("zsJavaCallJS.onBannerAdLoadSuccess('b2');");
        assertEquals(View.VISIBLE, ((SeegBannerAd) bridge.bannerAds.get("b2")).mAdContainer.getVisibility());
    }

    @Test
    public void customShownBeforeLoadShowsOnLoadAndHides() {
        agree();
        BridgeSdk.createCustomAd("c1", AdsTest.CUSTOM, 300, 200, 10, 10);
        SeegCustomAd ad = (SeegCustomAd) bridge.customAds.get("c1");
        BridgeSdk.showCustomAd("c1");
        expect("zsJavaCallJS.onCustomAdLoadSuccess('c1');");
        assertEquals(View.VISIBLE, ad.mAdContainer.getVisibility());
        BridgeSdk.hideCustomAd("c1");
        TestSdk.idle();
        assertEquals(View.GONE, ad.mAdContainer.getVisibility());
        assertFalse(bridge.pendingCustomAds.contains("c1"));
    }

    @Test
    public void loadFailuresKeepAsciiDigitsInAnArabicLocale() {
        agree();
        Locale locale = Locale.getDefault();
        // Under ar-EG, numbers formatted with the default locale come out in non-ASCII digits, so
        // the expected strings check that 40001 still arrives in ASCII.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            BridgeSdk.createBannerAd("b3", AdsTest.BANNER, 600, 90, 0, 0);
            BridgeSdk.createCustomAd("c3", AdsTest.CUSTOM, 300, 200, 0, 0);
            MMAdSdk.error = new MMAdError(40001, "x");
            BridgeSdk.loadBannerAd("b3");
            BridgeSdk.loadCustomAd("c3");
            // Banner and custom failures share one shape: the script id, the numeric code, then
            // the message quoted in the bridge's encoded form.
            expect("zsJavaCallJS.onBannerAdLoadFail('b3', 40001, 'eA==');",
                    "zsJavaCallJS.onCustomAdLoadFail('c3', 40001, 'eA==');");
        } finally {
            // Restores the JVM-wide default so that later tests do not run in this locale.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        agree();
        BridgeSdk.createInterstitialAd("i1", AdsTest.INTERSTITIAL);
        BridgeSdk.loadInterstitialAd("i1");
        expect("zsJavaCallJS.onInterstitialAdLoadSuccess('i1');");
        BridgeSdk.showInterstitialAd("i1");
        // The close reports true and 0, and then a reload success follows, matching the automatic
        // interstitial reload that AdsTest shows.
        expect("zsJavaCallJS.onInterstitialAdShowSuccess('i1');",
                "zsJavaCallJS.onInterstitialAdClose('i1', true, 0);",
                "zsJavaCallJS.onInterstitialAdLoadSuccess('i1');");
    }

    @Test
    public void rewardedVideoClosesWithTheReward() {
        agree();
        BridgeSdk.createRewardedVideoAd("r1", AdsTest.REWARDED);
        BridgeSdk.loadRewardedVideoAd("r1");
        BridgeSdk.showRewardedVideoAd("r1");
        expect("zsJavaCallJS.onRewardedVideoAdLoadSuccess('r1');",
                "zsJavaCallJS.onRewardedVideoAdShowSuccess('r1');",
                "zsJavaCallJS.onRewardedVideoAdClose('r1', true, 0);");
        MMAdSdk.skip = true;
        // Every show needs a fresh load first, and with skip set the same sequence ends in a close
        // with false.
        BridgeSdk.loadRewardedVideoAd("r1");
        BridgeSdk.showRewardedVideoAd("r1");
        expect("zsJavaCallJS.onRewardedVideoAdLoadSuccess('r1');",
                "zsJavaCallJS.onRewardedVideoAdShowSuccess('r1');",
                "zsJavaCallJS.onRewardedVideoAdClose('r1', false, 0);");
    }

    @Test
    public void deviceInfoIsBase64Json() throws Exception {
        // getDeviceInfo returns its answer directly as Base64 JSON rather than through the
        // listeners.
        JSONObject info = base64Json(BridgeSdk.getDeviceInfo());
        assertEquals(android.os.Build.BRAND, info.getString("brand"));
        assertEquals(android.os.Build.MODEL, info.getString("model"));
        assertTrue(info.getInt("screenWidth") > 0);
        assertEquals(activity.getPackageName(), info.getString("packageName"));
        assertEquals("android", info.getString("platform"));
    }

    @Test
    public void sendEventForwardsJsonParamsAndDropsBadJson() {
        BridgeSdk.sendEvent("level_start", "{\"level\": 2}");
        BridgeSdk.sendEvent("level_end", "");
        // Empty params are sent on as null, while malformed JSON drops the event, so only two
        // events reach the log.
        BridgeSdk.sendEvent("level_fail", "{level");
        List<String> events = ShadowLog.getLogsForTag("TalkingData").stream().map(item -> item.msg)
                .filter(msg -> msg.startsWith("event")).collect(Collectors.toList());
        assertEquals(List.of(
                "event appId=6F2B1C0A9D8E4F73, eventId=level_start, params={level=2}",
                "event appId=6F2B1C0A9D8E4F73, eventId=level_end, params=null"), events);
    }
}
