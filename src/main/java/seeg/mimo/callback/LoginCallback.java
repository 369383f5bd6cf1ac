/*
 * Turns the SDK login result into a script call. The customDatas map is copied into a JSONObject,
 * serialized, and Base64-encoded, then sent with the originating LoginTask's requestId and the
 * result code through that task's bridge.
 */
package seeg.mimo.callback;

import android.util.Base64;

import com.lorlatix.sdk.listener.SeegLoginListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginCallback implements SeegLoginListener {

    public final LoginTask task;

    public LoginCallback(LoginTask task) {
        this.task = task;
    }

    @Override
    public void loginResult(int code, HashMap<String, Object> customDatas) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : customDatas.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            // Any JSONException thrown by put is rethrown unchecked, so no onLoginResult call is
            // dispatched for that result.
            throw new RuntimeException(e);
        }
        String jsonStr = object.toString();

        // NO_WRAP keeps the encoded JSON on one line with no quote characters, as the
        // single-quoted script argument needs.
        String base64JsonStr = Base64.encodeToString(jsonStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String jsCode = String.format(
                Locale.ROOT,
                "zsJavaCallJS.onLoginResult(%d, %d, '%s');",
                task.requestId, code, base64JsonStr
        );

        task.bridge.dispatchCall(jsCode);
    }
}
