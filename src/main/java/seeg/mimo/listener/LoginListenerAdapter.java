/*
 * Turns a game center login result into a SeegLoginListener call. The code is always passed
 * through. The map holds uid, session and nickname only on success with a non-null account;
 * otherwise it is empty, never null.
 */
package seeg.mimo.listener;

import com.lorlatix.sdk.listener.SeegLoginListener;
import com.xiaomi.gamecenter.sdk.MiAccount;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.MiLoginListener;

import java.util.HashMap;

/**
 * 把游戏中心的登录结果转成 SeegLoginListener 的回调，成功时带上账号信息。
 */
public class LoginListenerAdapter implements MiLoginListener {

    public final SeegLoginListener listener;

    public LoginListenerAdapter(SeegLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoginResult(int code, MiAccount account) {
        HashMap<String, Object> customDatas = new HashMap<>();
        if (code == MiCommplatform.LOGIN_SUCCESS && account != null) {
            customDatas.put("uid", account.uid);
            customDatas.put("session", account.session);
            customDatas.put("nickname", account.nickname);
        }
        listener.loginResult(code, customDatas);
    }
}
