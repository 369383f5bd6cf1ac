/*
 * Drives each ad type through SeegSdk's create methods against the configured unit ids, and checks
 * the exact order of the listener callbacks recorded by TestSdk.Events. Most tests first call
 * agree(), which reports consent to SdkManager and so starts the ad SDK; loads made before that
 * wait in MimoSdkHolder.pendingCallbacks. MMAdSdk switches set before a call pick the outcome:
 * skip turns the close flag to false, click adds a click event, and noFill or error make loads
 * fail.
 */
package com.lorlatix.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.TestSdk;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;
import com.zalvaza.sdk.mimo.MimoBannerAd;
import com.zalvaza.sdk.mimo.MimoCustomAd;
import com.zalvaza.sdk.mimo.MimoSplashAd;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seeg.core.config.SdkManager;
import seeg.mimo.core.MimoSdkHolder;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static final String SPLASH = "a1f0c4e7b2d94e11";
    static final String BANNER = "b2e9d3c6a1f84e22";
    static final String INTERSTITIAL = "c3d8e2b5f0a74e33";
    static final String REWARDED = "d4c7f1a4e9b64e44";
    static final String CUSTOM = "e5b6a0f3d8c54e55";
    /**
     * Expected text for showing a full-screen ad with nothing loaded. It covers both a show before
     * any load and a second show after the ad was used up.
     */
    static final String FULL_SCREEN_NOT_LOADED = "showFail -1 未先加载广告或广告已被展示，请先加载广告";

    Activity activity;
    TestSdk.Events events = new TestSdk.Events();

    @Before
    public void setUp() {
        activity = TestSdk.start();
    }

    void agree() {
        // Calls the SDK's consent path directly with true, without going through the dialog.
        SdkManager.INSTANCE.onPrivacyAgreed(activity, true);
    }

    static SeegAdSlot slot(String adUnitId) {
        // The slot's size and margins are checked against the banner container's layout params:
        // 600 by 90 at left 10 and top 20.
        return new SeegAdSlot.Builder().setAdUnitId(adUnitId).setWidth(600).setHeight(90).setLeft(10).setTop(20).build();
    }

    void expect(String... expected) {
        // Compares the whole list and then empties it, so each call checks only the events since
        // the previous one, and a bare expect() asserts that none arrived.
        assertEquals(Arrays.asList(expected), events.list);
        events.list.clear();
    }

    @Test
    public void splashLoadsThenShowsAndCloses() {
        agree();
        SeegSplashAd ad = SeegSdk.createSplashAd(activity, slot(SPLASH), events);
        assertTrue(ad instanceof MimoSplashAd);
        ad.loadAd();
        expect("loadSuccess");
        ad.showAd();
        // With skip off the close reports true. After skip is set, the same splash shows again
        // without a reload and closes with false.
        expect("showSuccess", "close true");
        MMAdSdk.skip = true;
        ad.showAd();
        expect("showSuccess", "close false");
    }

    @Test
    public void bannerLoadsShowsHidesAndReloadsAfterShow() {
        agree();
        SeegBannerAd ad = SeegSdk.createBannerAd(activity, slot(BANNER), events);
        MimoBannerAd banner = (MimoBannerAd) ad;
        // The banner container is added to the Activity's content view when the ad is created, and
        // it stays GONE until a show.
        assertSame(activity.findViewById(android.R.id.content), banner.mAdContainer.getParent());
        assertEquals(600, banner.layoutParams.width);
        assertEquals(90, banner.layoutParams.height);
        assertEquals(10, banner.layoutParams.leftMargin);
        assertEquals(20, banner.layoutParams.topMargin);
        assertEquals(View.GONE, banner.mAdContainer.getVisibility());

        ad.loadAd();
        Object loaded = banner.bannerAd;
        ad.loadAd();
        // A second load before any show keeps the same loaded object but still reports
        // loadSuccess, so callers get one success per load call.
        assertSame(loaded, banner.bannerAd);
        expect("loadSuccess", "loadSuccess");

        ad.showAd();
        assertEquals(View.VISIBLE, banner.mAdContainer.getVisibility());
        assertEquals(1, banner.mAdContainer.getChildCount());
        expect("showSuccess");
        ad.hideAd();
        assertEquals(View.GONE, banner.mAdContainer.getVisibility());

        ad.loadAd();
        // After a show, load replaces the ad object instead of reusing the shown one.
        assertNotSame(loaded, banner.bannerAd);
        expect("loadSuccess");
    }

    @Test
    public void customLoadsShowsHidesAndReloadsAfterShow() {
        agree();
        MimoCustomAd ad = (MimoCustomAd) SeegSdk.createCustomAd(activity, slot(CUSTOM), events);
        assertEquals(View.GONE, ad.mAdContainer.getVisibility());
        ad.loadAd();
        Object loaded = ad.templateAd;
        ad.loadAd();
        assertSame(loaded, ad.templateAd);
        ad.showAd();
        assertEquals(View.VISIBLE, ad.mAdContainer.getVisibility());
        ad.hideAd();
        assertEquals(View.GONE, ad.mAdContainer.getVisibility());
        ad.loadAd();
        assertNotSame(loaded, ad.templateAd);
        expect("loadSuccess", "loadSuccess", "showSuccess", "loadSuccess");
    }

    @Test
    public void interstitialClosesWithTheVideoRewardAndLoadsAgain() {
        agree();
        SeegInterstitialAd ad = SeegSdk.createInterstitialAd(activity, slot(INTERSTITIAL), events);
        ad.loadAd();
        expect("loadSuccess");
        ad.showAd();
        // An interstitial reloads by itself after closing, so a loadSuccess follows every close
        // without another loadAd call.
        expect("showSuccess", "close true", "loadSuccess");
        MMAdSdk.skip = true;
        ad.showAd();
        expect("showSuccess", "close false", "loadSuccess");
    }

    @Test
    public void rewardedVideoRewardsOncePerLoad() {
        agree();
        MMAdSdk.click = true;
        SeegRewardedVideoAd ad = SeegSdk.createRewardedVideoAd(activity, slot(REWARDED), events);
        ad.loadAd();
        ad.showAd();
        expect("loadSuccess", "showSuccess", "click", "close true");
        // The show used up the loaded rewarded ad, so a second show without a load fails with the
        // not-loaded message.
        ad.showAd();
        expect(FULL_SCREEN_NOT_LOADED);
        MMAdSdk.skip = true;
        ad.loadAd();
        ad.showAd();
        expect("loadSuccess", "showSuccess", "click", "close false");
    }

    @Test
    public void loadsWaitForTheAdSdkInitInOrder() {
        SeegBannerAd banner = SeegSdk.createBannerAd(activity, slot(BANNER), events);
        // This listener writes into the outer events list under its own label, so one list shows
        // the order in which the two waiting loads finish.
        SeegInterstitialAd interstitial = SeegSdk.createInterstitialAd(activity, slot(INTERSTITIAL), new TestSdk.Events() {
            @Override
            public void onLoadSuccess(BaseAd ad) {
                events.list.add("interstitial loadSuccess");
            }
        });
        banner.loadAd();
        interstitial.loadAd();
        // There is no consent yet, so both loads are parked as pending callbacks.
        assertEquals(2, MimoSdkHolder.pendingCallbacks.size());

        // a failed init leaves them waiting
        String appId = SdkManager.INSTANCE.adSdkInfos.get("mimo").params.put("appId", "");
        agree();
        // After the failed start the callbacks stay queued and no event is sent, so no load is
        // lost.
        assertEquals(2, MimoSdkHolder.pendingCallbacks.size());
        expect();

        SdkManager.INSTANCE.adSdkInfos.get("mimo").params.put("appId", appId);
        agree();
        // Once the start succeeds, the queued loads finish in the order they were made, banner
        // before interstitial, and the queue is emptied.
        expect("loadSuccess", "interstitial loadSuccess");
        assertTrue(MimoSdkHolder.pendingCallbacks.isEmpty());
    }

    @Test
    public void mistakesReachTheListener() {
        agree();
        // An unknown unit id makes the create method return null rather than an ad object.
        assertNull(SeegSdk.createBannerAd(activity, slot("no-such-unit"), events));
        // a unit of another ad union has no class
        assertNull(SeegSdk.createBannerAd(activity, slot("f6a5b9e2c7d44e66"), events));

        SeegBannerAd banner = SeegSdk.createBannerAd(activity, slot(BANNER), events);
        banner.showAd();
        SeegInterstitialAd interstitial = SeegSdk.createInterstitialAd(activity, slot(INTERSTITIAL), events);
        interstitial.showAd();
        // Banner and interstitial each report a show before load, each with its own message.
        expect("showFail -1 请先加载广告", FULL_SCREEN_NOT_LOADED);

        MMAdSdk.noFill = true;
        banner.loadAd();
        interstitial.loadAd();
        SeegSplashAd splash = SeegSdk.createSplashAd(activity, slot(SPLASH), events);
        splash.showAd();
        // The splash is shown with no load while noFill is set, and it reports a show failure
        // rather than a load failure.
        expect("loadFail -1 没有广告填充", "loadFail -1 没有广告填充", "showFail -1 请根据错误码，查询文档");

        MMAdSdk.error = new MMAdError(40001, null);
        // A null error message is replaced by a fixed text, while a non-null message is passed
        // through unchanged.
        banner.loadAd();
        MMAdSdk.error = new MMAdError(40002, "广告位无效");
        interstitial.loadAd();
        expect("loadFail 40001 未知错误，请查看错误码", "loadFail 40002 广告位无效");
    }
}
