/*
 * Callback receiving each JavaScript string sent through CccBridge's listener list.
 */
package com.lorlatix.sdk.ccc;

/**
 * 由游戏实现：在引擎中执行 SDK 发来的 JavaScript 代码。
 */
public interface SeegBridgeListener {
    void onCall(String js);
}
