// 替身：代替小米游戏中心 SDK 的账号信息，仅供本项目在此处编译和运行，不属于本产品。
package com.xiaomi.gamecenter.sdk;

public class MiAccount {

    public final String uid;
    public final String session;
    public final String nickname;

    public MiAccount(String uid, String session, String nickname) {
        this.uid = uid;
        this.session = session;
        this.nickname = nickname;
    }
}
