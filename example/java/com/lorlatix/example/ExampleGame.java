/*
 * Drives the example game once under Robolectric. Setting up GameActivity creates it after
 * GameApplication has initialized the SDK. The test then presses the agree button on the latest
 * dialog, replays the game's bridge calls and prints each analytics log line.
 */
package com.lorlatix.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlatix.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * 在 Robolectric（这里的 Android 宿主）上运行示例游戏：mvn -B -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class ExampleGame {

    @Test
    public void play() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // 玩家在隐私政策弹窗中点击“同意”
        System.out.println("玩家点击：" + activity.getString(R.string.zs_privacy_agree));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        activity.playScripts();
        // Idling the main looper runs any tasks still queued on it before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        // 统计 SDK 替身收到的内容
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingData")) {
            System.out.println("TalkingData: " + item.msg);
        }
    }
}
