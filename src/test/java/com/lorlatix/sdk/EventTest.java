/*
 * Checks that SeegSdk.onEvent reaches the analytics SDK in order: one init line, then one line per
 * event with its parameters or null. The lines are read from the log tagged TalkingData.
 */
package com.lorlatix.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EventTest {

    static List<String> analyticsLines() {
        return ShadowLog.getLogsForTag("TalkingData").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void onEventReachesTheAnalyticsSdk() {
        Activity activity = TestSdk.start();
        // TreeMap sorts the keys, so the logged map text is always level before mode; Map.of alone
        // has no fixed order.
        Map<String, Object> params = new TreeMap<>(Map.of("level", 3, "mode", "story"));
        SeegSdk.onEvent(activity, "level_start", params);
        // Null parameters are passed on and logged as null.
        SeegSdk.onEvent(activity, "level_end", null);
        assertEquals(List.of(
                "init appId=6F2B1C0A9D8E4F73, channel=xiaomi",
                "event appId=6F2B1C0A9D8E4F73, eventId=level_start, params={level=3, mode=story}",
                "event appId=6F2B1C0A9D8E4F73, eventId=level_end, params=null"), analyticsLines());
    }
}
