/*
 * Holds one static level for the whole process, set by setLoggerLevel, which every call checks
 * before writing to Android's log under a single tag.
 */
package com.lorlatix.sdk.utils;

import android.util.Log;

/**
 * SDK 日志。级别 0 不输出，1 输出错误，2 及以上还输出调试信息。
 */
public class Logger {

    private static final String TAG = "SeegSdk";

    private static int level = 0;

    public static void setLoggerLevel(int loggerLevel) {
        level = loggerLevel;
    }

    public static void d(String msg) {
        if (level >= 2) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (level >= 1) {
            Log.e(TAG, msg);
        }
    }
}
