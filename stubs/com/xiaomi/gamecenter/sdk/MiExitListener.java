// 替身：代替小米游戏中心 SDK 的退出回调接口，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.gamecenter.sdk;

public interface MiExitListener {
    void onExitResult(boolean exit);
}
