/*
 * Lazily creates one process-wide holder of the SDK's private preferences file. The file is opened
 * through the application context, so the first caller's activity is not retained.
 */
package seeg.mimo.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 自己的偏好设置文件，全局只有一个实例。
 */
public class PreferenceHelper {

    public static PreferenceHelper instance = null;

    public final SharedPreferences sharedPreferences;

    private PreferenceHelper(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences("seeg_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    // 不支持读取的类型
    public Object unsupportedType() {
        throw new IllegalArgumentException("不支持的数据类型");
    }
}
