/*
 * Single callback that reports the player's exit choice.
 */
package com.lorlatix.sdk.listener;

public interface SeegExitListener {
    // 退出结果: exit 为 true 表示玩家选择退出游戏
    void exitResult(boolean exit);
}
