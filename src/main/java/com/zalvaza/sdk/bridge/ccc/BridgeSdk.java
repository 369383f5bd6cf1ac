/*
 * Implements the platform interface for the engine bridge and exposes static entry points for game
 * scripts. The instance side records the current activity into CccBridge on create and resume, and
 * runs PrivacyPolicyTask once consent is settled. The static side depends on that recorded
 * activity and the shared CccBridge state. Each ad goes through create, load and show: create
 * builds a slot and stores the ad under the script's adId, while load and show look it up and post
 * a task to the UI thread. Banner and custom ads are shown by marking them pending and loading.
 */
package com.zalvaza.sdk.bridge.ccc;

import android.app.Activity;
import android.content.Context;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegBannerAd;
import com.lorlatix.sdk.ad.SeegCustomAd;
import com.lorlatix.sdk.ad.SeegInterstitialAd;
import com.lorlatix.sdk.ad.SeegRewardedVideoAd;
import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.lorlatix.sdk.third.ThirdSdkInterface;
import com.lorlatix.sdk.utils.Logger;

import java.util.HashMap;

import seeg.cccbridge.state.CccBridge;
import seeg.mimo.callback.BannerAdListener;
import seeg.mimo.callback.BannerAdLoadTask;
import seeg.mimo.callback.CustomAdListener;
import seeg.mimo.callback.CustomAdLoadTask;
import seeg.mimo.callback.InterstitialAdListener;
import seeg.mimo.callback.InterstitialAdLoadTask;
import seeg.mimo.callback.InterstitialAdShowTask;
import seeg.mimo.callback.LoginTask;
import seeg.mimo.callback.PrivacyPolicyTask;
import seeg.mimo.callback.RewardedVideoAdListener;
import seeg.mimo.callback.RewardedVideoAdLoadTask;
import seeg.mimo.callback.RewardedVideoAdShowTask;

/**
 * Bridges a Cocos game's JavaScript to the Seeg SDK. The static methods are called by the game's
 * scripts through the engine's Java reflection; each hands its work to the activity's UI thread.
 * Created ads are kept by adId in CccBridge's map for their format.
 */
public class BridgeSdk implements ThirdSdkInterface {

    /**
     * Nothing to set up; the bridge's state lives in CccBridge.
     */
    @Override
    public void initSdk(HashMap<String, String> initMap) {

    }

    @Override
    public String getPf() {
        return "CCC";
    }

    @Override
    public void login(Activity activity, SeegLoginListener seegLoginListener) {

    }

    @Override
    public void privacyAgree(Context context, boolean agreed) {
        // 无论是否为本次同意，隐私政策都已确定
        new PrivacyPolicyTask(CccBridge.INSTANCE).run();
    }

    @Override
    public void appExit(Activity activity, SeegExitListener seegExitListener) {

    }

    /**
     * Static methods read this field for their activity, so one must have been recorded through
     * the lifecycle callbacks before any script call. Each create or resume replaces it with the
     * newest activity.
     */
    @Override
    public void onActivityCreated(Activity activity) {
        CccBridge.INSTANCE.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        CccBridge.INSTANCE.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    // 登录，结果通过 zsJavaCallJS.onLoginResult 返回
    public static void login(String pf, int requestId) {
        CccBridge bridge = CccBridge.INSTANCE;
        bridge.activity.runOnUiThread(new LoginTask(bridge, pf, requestId));
    }

    // 隐私政策是否已确定；未确定时等确定后通过 zsJavaCallJS.onPrivacyPolicyResult 通知
    public static boolean checkPrivacyPolicy() {
        CccBridge bridge = CccBridge.INSTANCE;
        // paused is set only when not ready; a true result leaves paused untouched.
        if (!bridge.ready) {
            bridge.paused = true;
        }
        return bridge.ready;
    }

    /**
     * The slot carries the script's geometry, and the listener receives the adId so its callbacks
     * can report under the script's name. If create returns null nothing is stored, and later load
     * or show calls for this adId log an error and do nothing.
     */
    public static void createBannerAd(String adId, String adUnitId, int width, int height, int left, int top) {
        CccBridge bridge = CccBridge.INSTANCE;
        SeegBannerAd ad = SeegSdk.createBannerAd(bridge.activity, slot(adUnitId, width, height, left, top), new BannerAdListener(bridge, adId));
        put(bridge.bannerAds, adId, ad);
    }

    /**
     * Looks the ad up by adId; an unknown id is logged by get and the call is dropped, otherwise
     * loading runs on the UI thread.
     */
    public static void loadBannerAd(String adId) {
        SeegBannerAd ad = (SeegBannerAd) get(CccBridge.INSTANCE.bannerAds, adId);
        if (ad != null) {
            CccBridge.INSTANCE.activity.runOnUiThread(new BannerAdLoadTask(ad));
        }
    }

    // 展示：记下 adId 并加载，加载成功后由 BannerAdListener 展示
    public static void showBannerAd(String adId) {
        CccBridge bridge = CccBridge.INSTANCE;
        // The contains check keeps each adId in the pending list at most once, so repeated show
        // calls do not add duplicates.
        if (!bridge.pendingBannerAds.contains(adId)) {
            bridge.pendingBannerAds.add(adId);
        }
        // Loads even when the adId was already pending, so every show call starts a new load.
        loadBannerAd(adId);
    }

    /**
     * Clears the show request before hiding, so the pending list no longer holds this adId; an
     * unknown adId is logged and nothing is hidden.
     */
    public static void hideBannerAd(String adId) {
        CccBridge bridge = CccBridge.INSTANCE;
        bridge.pendingBannerAds.remove(adId);
        SeegBannerAd ad = (SeegBannerAd) get(bridge.bannerAds, adId);
        if (ad != null) {
            ad.hideAd();
        }
    }

    /**
     * Same flow as banners, but stored in the custom ad map with a CustomAdListener.
     */
    public static void createCustomAd(String adId, String adUnitId, int width, int height, int left, int top) {
        CccBridge bridge = CccBridge.INSTANCE;
        SeegCustomAd ad = SeegSdk.createCustomAd(bridge.activity, slot(adUnitId, width, height, left, top), new CustomAdListener(bridge, adId));
        put(bridge.customAds, adId, ad);
    }

    public static void loadCustomAd(String adId) {
        SeegCustomAd ad = (SeegCustomAd) get(CccBridge.INSTANCE.customAds, adId);
        if (ad != null) {
            CccBridge.INSTANCE.activity.runOnUiThread(new CustomAdLoadTask(ad));
        }
    }

    // 展示：记下 adId 并加载，加载成功后由 CustomAdListener 展示
    public static void showCustomAd(String adId) {
        CccBridge bridge = CccBridge.INSTANCE;
        if (!bridge.pendingCustomAds.contains(adId)) {
            bridge.pendingCustomAds.add(adId);
        }
        loadCustomAd(adId);
    }

    public static void hideCustomAd(String adId) {
        CccBridge bridge = CccBridge.INSTANCE;
        bridge.pendingCustomAds.remove(adId);
        SeegCustomAd ad = (SeegCustomAd) get(bridge.customAds, adId);
        if (ad != null) {
            ad.hideAd();
        }
    }

    /**
     * Interstitial slots are built with zero width, height and offsets.
     */
    public static void createInterstitialAd(String adId, String adUnitId) {
        CccBridge bridge = CccBridge.INSTANCE;
        SeegInterstitialAd ad = SeegSdk.createInterstitialAd(bridge.activity, slot(adUnitId, 0, 0, 0, 0), new InterstitialAdListener(bridge, adId));
        put(bridge.interstitialAds, adId, ad);
    }

    public static void loadInterstitialAd(String adId) {
        SeegInterstitialAd ad = (SeegInterstitialAd) get(CccBridge.INSTANCE.interstitialAds, adId);
        if (ad != null) {
            CccBridge.INSTANCE.activity.runOnUiThread(new InterstitialAdLoadTask(ad));
        }
    }

    /**
     * Unlike banners, show posts a show task directly, with no load and no pending record. Calling
     * load before show is left to the script, as playScripts does.
     */
    public static void showInterstitialAd(String adId) {
        SeegInterstitialAd ad = (SeegInterstitialAd) get(CccBridge.INSTANCE.interstitialAds, adId);
        if (ad != null) {
            CccBridge.INSTANCE.activity.runOnUiThread(new InterstitialAdShowTask(ad));
        }
    }

    /**
     * Same as interstitials, stored in the rewarded video map with a RewardedVideoAdListener.
     */
    public static void createRewardedVideoAd(String adId, String adUnitId) {
        CccBridge bridge = CccBridge.INSTANCE;
        SeegRewardedVideoAd ad = SeegSdk.createRewardedVideoAd(bridge.activity, slot(adUnitId, 0, 0, 0, 0), new RewardedVideoAdListener(bridge, adId));
        put(bridge.rewardedVideoAds, adId, ad);
    }

    public static void loadRewardedVideoAd(String adId) {
        SeegRewardedVideoAd ad = (SeegRewardedVideoAd) get(CccBridge.INSTANCE.rewardedVideoAds, adId);
        if (ad != null) {
            CccBridge.INSTANCE.activity.runOnUiThread(new RewardedVideoAdLoadTask(ad));
        }
    }

    public static void showRewardedVideoAd(String adId) {
        SeegRewardedVideoAd ad = (SeegRewardedVideoAd) get(CccBridge.INSTANCE.rewardedVideoAds, adId);
        if (ad != null) {
            CccBridge.INSTANCE.activity.runOnUiThread(new RewardedVideoAdShowTask(ad));
        }
    }

    // 设备信息的 json 字符串（Base64编码）
    public static String getDeviceInfo() {
        return CccBridge.INSTANCE.getDeviceInfo();
    }

    // 上报行为数据，params 为 json 字符串或 ""
    public static void sendEvent(String eventName, String params) {
        CccBridge.INSTANCE.sendEvent(eventName, params);
    }

    /**
     * Builds a slot from the unit id and geometry, setting every field, zeros included.
     */
    private static SeegAdSlot slot(String adUnitId, int width, int height, int left, int top) {
        return new SeegAdSlot.Builder().setAdUnitId(adUnitId).setWidth(width).setHeight(height).setLeft(left).setTop(top).build();
    }

    // 广告位不存在时 create 返回 null，不保存
    private static void put(HashMap ads, String adId, Object ad) {
        // A null ad leaves any earlier ad stored under the same adId in place; a non-null ad
        // replaces it.
        if (ad != null) {
            ads.put(adId, ad);
        }
    }

    /**
     * Shared lookup for all four ad maps. An unknown adId is logged as an error and returns null,
     * which every caller checks before use.
     */
    private static Object get(HashMap ads, String adId) {
        Object ad = ads.get(adId);
        if (ad == null) {
            Logger.e("没有创建该广告，adId=" + adId);
        }
        return ad;
    }
}
