/*
 * Checks that SDK start-up reads the game's configuration into SdkManager. That covers the
 * channel, the params of each SDK, the ad units keyed by unit id with their classes, and the
 * third-party and report SDK instances. A second initSdk call must change none of it, and a
 * separate test checks which Logger calls print at each level.
 */
package com.lorlatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorlatix.sdk.utils.Logger;
import com.zalvaza.sdk.bridge.ccc.BridgeSdk;
import com.zalvaza.sdk.mi.MiSdk;
import com.zalvaza.sdk.td.TDSdk;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import seeg.core.config.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {

    @Test
    public void initSdkReadsTheGameFilesOnce() {
        TestSdk.start();
        SdkManager m = SdkManager.INSTANCE;
        // Kept for an assertSame after the second initSdk: the first config must stay even though
        // a new one with another logger level is passed.
        SeegConfig config = m.config;
        assertEquals("xiaomi", config.getChannel());
        // Params are read per SDK key, so the same appId field name holds separate values for the
        // ad SDK and the report SDK.
        assertEquals("2882303761520147001", m.adSdkInfos.get("mimo").params.get("appId"));
        assertEquals("6F2B1C0A9D8E4F73", m.reportSdkInfos.get("td").params.get("appId"));
        assertEquals("xiaomi", m.reportSdkInfos.get("td").params.get("channel"));

        assertEquals("com.zalvaza.sdk.mimo.MimoSplashAd", m.splashAds.get("a1f0c4e7b2d94e11").className);
        assertEquals("com.zalvaza.sdk.mimo.MimoBannerAd", m.bannerAds.get("b2e9d3c6a1f84e22").className);
        assertEquals("com.zalvaza.sdk.mimo.MimoRewardedVideoAd", m.rewardedAds.get("d4c7f1a4e9b64e44").className);
        assertEquals("com.zalvaza.sdk.mimo.MimoCustomAd", m.customAds.get("e5b6a0f3d8c54e55").className);
        // another ad union is kept with no class; the entry without adUnitId is skipped
        assertEquals(1001, m.bannerAds.get("f6a5b9e2c7d44e66").adUnion);
        assertNull(m.bannerAds.get("f6a5b9e2c7d44e66").className);
        // Only one interstitial unit is kept, which is where the skipped entry shows.
        assertEquals(1, m.interstitialAds.size());
        assertEquals("com.zalvaza.sdk.mimo.MimoInterstitialAd", m.interstitialAds.get("c3d8e2b5f0a74e33").className);

        assertEquals(2, m.thirdSdks.size());
        assertTrue(m.thirdSdks.stream().anyMatch(s -> s instanceof MiSdk));
        assertTrue(m.thirdSdks.stream().anyMatch(s -> s instanceof BridgeSdk));
        assertEquals(1, m.reportSdks.size());
        assertTrue(m.reportSdks.get(0) instanceof TDSdk);

        SeegSdk.initSdk(RuntimeEnvironment.getApplication(), new SeegConfig.Builder().loggerLevel(0).build());
        assertSame(config, m.config);
        // Unchanged sizes after the second call show that no SDK instance was added twice.
        assertEquals(2, m.thirdSdks.size());
        assertEquals(1, m.reportSdks.size());
    }

    @Test
    public void loggerPrintsByLevel() {
        String[] printed = new String[3];
        for (int level = 0; level <= 2; level++) {
            // The logs are cleared for each level, so each entry of printed holds only that
            // level's output.
            ShadowLog.clear();
            Logger.setLoggerLevel(level);
            Logger.d("d");
            Logger.e("e");
            printed[level] = ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.joining(","));
        }
        // Level 0 prints nothing, level 1 prints only e, and level 2 prints both d and e in call
        // order.
        assertEquals("", printed[0]);
        assertEquals("e", printed[1]);
        assertEquals("d,e", printed[2]);
    }
}
