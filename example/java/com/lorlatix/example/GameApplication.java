/*
 * Initializes the SDK in Application.onCreate, before any activity starts, with logger level 2.
 */
package com.lorlatix.example;

import android.app.Application;

import com.lorlatix.sdk.SeegConfig;
import com.lorlatix.sdk.SeegSdk;

/**
 * 示例游戏的 Application：启动时初始化 SDK。
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SeegSdk.initSdk(this, new SeegConfig.Builder().loggerLevel(2).build());
    }
}
