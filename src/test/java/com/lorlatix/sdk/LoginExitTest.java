/*
 * Exercises login, exit and consent through SeegSdk after TestSdk.start. One shared listener
 * records each result code and data map in call order, so within a test the n-th login's result is
 * at index n. Tests set SdkManager.INSTANCE and MiCommplatform state directly to force the busy,
 * unknown-platform and failure cases.
 */
package com.lorlatix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorlatix.sdk.listener.SeegLoginListener;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import seeg.core.config.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class LoginExitTest {

    Activity activity;
    final List<Integer> codes = new ArrayList<>();
    final List<HashMap<String, Object>> maps = new ArrayList<>();
    final SeegLoginListener listener = (code, customDatas) -> {
        codes.add(code);
        maps.add(customDatas);
    };

    @Before
    public void setUp() {
        activity = TestSdk.start();
    }

    @Test
    public void loginAnswersWithTheAccountAndCanRunAgain() {
        SeegSdk.login("mi", activity, listener);
        assertEquals(0, (int) codes.get(0));
        HashMap<String, Object> account = maps.get(0);
        // Masking with 0x7fffffff clears the sign bit, so the expected uid is never negative; a
        // hashCode of -5 becomes 2147483643.
        assertEquals(String.valueOf(activity.getPackageName().hashCode() & 0x7fffffff), account.get("uid"));
        assertEquals("玩家" + account.get("uid"), account.get("nickname"));
        assertTrue(((String) account.get("session")).length() > 0);
        assertFalse(SdkManager.INSTANCE.loggingIn);

        // A second login succeeding shows LoginCallback reset loggingIn after the first.
        SeegSdk.login("mi", activity, listener);
        assertEquals(2, codes.size());
        assertEquals(0, (int) codes.get(1));
    }

    @Test
    public void loginMistakesAndPlatformFailures() {
        // Forcing the flag shows that a login while one is running is refused with -1002 and
        // leaves the flag set.
        SdkManager.INSTANCE.loggingIn = true;
        SeegSdk.login("mi", activity, listener);
        assertEquals(-1002, (int) codes.get(0));
        assertEquals("-1", maps.get(0).get("errCode"));
        assertEquals("正在登录", maps.get(0).get("errMsg"));
        assertTrue(SdkManager.INSTANCE.loggingIn);

        SdkManager.INSTANCE.loggingIn = false;
        SeegSdk.login("huawei", activity, listener);
        assertEquals(-2, (int) codes.get(1));
        assertEquals("-1", maps.get(1).get("errCode"));
        assertEquals("未集成该平台", maps.get(1).get("errMsg"));
        assertFalse(SdkManager.INSTANCE.loggingIn);

        // A platform failure code comes back unchanged with an empty map, since
        // LoginListenerAdapter adds account data only on success.
        MiCommplatform.loginFailCode = -18006;
        SeegSdk.login("mi", activity, listener);
        assertEquals(-18006, (int) codes.get(2));
        assertTrue(maps.get(2).isEmpty());
        assertFalse(SdkManager.INSTANCE.loggingIn);
    }

    @Test
    public void appExitUsesTheRecordedActivity() {
        List<Boolean> exits = new ArrayList<>();
        // MiSdk shows the exit on the activity that the lifecycle callbacks recorded, not the argument
        SeegSdk.appExit(null, exits::add);
        assertEquals(List.of(true), exits);
    }

    @Test
    public void onlyAConsentGivenNowReachesTheGameCenter() {
        // false means consent was given earlier, which is not passed to the game center; only true
        // sets userAgreed.
        SdkManager.INSTANCE.onPrivacyAgreed(activity, false);
        assertFalse(MiCommplatform.getInstance().userAgreed);
        SdkManager.INSTANCE.onPrivacyAgreed(activity, true);
        assertTrue(MiCommplatform.getInstance().userAgreed);
    }
}
