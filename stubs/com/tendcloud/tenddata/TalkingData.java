// 替身：代替 TalkingData 统计分析 SDK（远程服务，这里不可用），不属于本产品。
// 记下初始化参数和授权结果，把收到的每个事件写进日志。
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingData {

    public static final String TAG = "TalkingData";

    public static String appId;
    public static String channel;
    public static boolean consent;

    public static void init(Context context, String appId, String channel) {
        TalkingData.appId = appId;
        TalkingData.channel = channel;
        Log.i(TAG, "init appId=" + appId + ", channel=" + channel);
    }

    public static void onUserAgreed(Context context) {
        consent = true;
        Log.i(TAG, "consent=true");
    }

    public static void onEvent(Context context, String eventId, Map<String, Object> params) {
        Log.i(TAG, "event appId=" + appId + ", eventId=" + eventId + ", params=" + params);
    }
}
