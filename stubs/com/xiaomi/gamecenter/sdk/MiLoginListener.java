// 替身：代替小米游戏中心 SDK 的登录回调接口，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.gamecenter.sdk;

public interface MiLoginListener {
    void onLoginResult(int code, MiAccount account);
}
