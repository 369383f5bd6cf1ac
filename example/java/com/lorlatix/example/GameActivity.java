/*
 * Plays the role of a game's activity. On creation it registers a listener that prints every
 * JavaScript string the bridge sends, asks the bridge whether the privacy decision is settled, and
 * shows the SDK's privacy dialog. playScripts then issues the calls a game script would make,
 * going through create, load and show for each ad format, then device info and one event.
 */
package com.lorlatix.example;

import android.app.Activity;
import android.os.Bundle;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.ccc.SeegBridgeListener;
import com.lorlatix.sdk.listener.SeegPrivacyPolicyListener;
import com.zalvaza.sdk.bridge.ccc.BridgeSdk;

import seeg.cccbridge.state.CccBridge;

/**
 * 示例游戏的 Activity。引擎本应执行 SDK 发来的 JavaScript，这里把每一条打印出来；
 * playScripts 按游戏脚本的方式，通过 BridgeSdk 的静态方法调用 SDK。
 */
public class GameActivity extends Activity {

    // 游戏脚本里配置的广告位，与 assets/seeg_sdk_param.json 一致
    public static final String BANNER_UNIT = "b2e9d3c6a1f84e22";
    public static final String INTERSTITIAL_UNIT = "c3d8e2b5f0a74e33";
    public static final String REWARDED_UNIT = "d4c7f1a4e9b64e44";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else, so every later string the bridge sends to its listeners
        // is printed.
        CccBridge.INSTANCE.listeners.add(new SeegBridgeListener() {
            @Override
            public void onCall(String js) {
                System.out.println("JS <- " + js);
            }
        });
        // 脚本启动时先询问隐私政策是否已确定
        System.out.println("checkPrivacyPolicy() = " + BridgeSdk.checkPrivacyPolicy());
        SeegSdk.showPrivacyPolicyDialog(this, "https://example.com/privacy.html", "https://example.com/agreement.html", new SeegPrivacyPolicyListener() {
            @Override
            public void onAgree() {
                System.out.println("onAgree: 玩家已同意隐私政策");
            }
        });
    }

    // 游戏脚本的调用
    public void playScripts() {
        // The 1 is the requestId that BridgeSdk passes on to LoginTask.
        BridgeSdk.login("mi", 1);
        // The banner is 600 by 90 at left 0, top 0. Interstitial and rewarded ads take no geometry
        // because BridgeSdk builds their slots with zeros.
        BridgeSdk.createBannerAd("banner", BANNER_UNIT, 600, 90, 0, 0);
        BridgeSdk.loadBannerAd("banner");
        BridgeSdk.showBannerAd("banner");
        BridgeSdk.createInterstitialAd("interstitial", INTERSTITIAL_UNIT);
        BridgeSdk.loadInterstitialAd("interstitial");
        BridgeSdk.showInterstitialAd("interstitial");
        BridgeSdk.createRewardedVideoAd("rewarded", REWARDED_UNIT);
        BridgeSdk.loadRewardedVideoAd("rewarded");
        BridgeSdk.showRewardedVideoAd("rewarded");
        System.out.println("getDeviceInfo() = " + BridgeSdk.getDeviceInfo());
        BridgeSdk.sendEvent("level_start", "{\"level\": 1, \"mode\": \"story\"}");
    }
}
