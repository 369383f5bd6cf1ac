// 替身：代替小米游戏中心 SDK（登录、退出），仅供本项目在此处编译和运行，不属于本产品。
// 登录成功时给出由应用包名得到的账号和新的会话；测试可设置 loginFailCode 让登录失败。
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class MiCommplatform {

    public static final int LOGIN_SUCCESS = 0;

    private static MiCommplatform instance;

    // 测试设置的登录失败码，LOGIN_SUCCESS 表示正常登录
    public static int loginFailCode = LOGIN_SUCCESS;

    public boolean userAgreed = false;

    public static synchronized MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void onUserAgreed(Context context) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, MiLoginListener listener) {
        if (loginFailCode != LOGIN_SUCCESS) {
            listener.onLoginResult(loginFailCode, null);
            return;
        }
        // Every login in one app gets the same uid, the package-name hash with its sign bit
        // cleared, unlike the real SDK's per-player account uid.
        String uid = String.valueOf(activity.getPackageName().hashCode() & 0x7fffffff);
        listener.onLoginResult(LOGIN_SUCCESS, new MiAccount(uid, UUID.randomUUID().toString(), "玩家" + uid));
    }

    // 退出确认在 activity 的 UI 线程上进行，玩家选择离开
    public void miAppExit(Activity activity, final MiExitListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onExitResult(true);
            }
        });
    }
}
