/*
 * Holds one shared set of bridge state as public fields that other code reads and writes directly:
 * the current activity, page name, call listeners, ready and paused flags, ad objects keyed by
 * adId, and pending queues. getDeviceInfo gathers device, window, app and connectivity facts into
 * JSON, Base64-encodes it and caches the result. sendEvent turns a JSON string of parameters into
 * a map for SeegSdk.onEvent, and dispatchCall hands a raw JSON string to every registered
 * listener. The activity field must be set before getDeviceInfo builds its result.
 */
package seeg.cccbridge.state;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.ccc.SeegBridgeListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public enum CccBridge {
    INSTANCE;

    /**
     * Context for getDeviceInfo's resource, package and system-service lookups and for
     * SeegSdk.onEvent; getDeviceInfo dereferences it when nothing is cached, so it must be
     * non-null by then.
     */
    public Activity activity = null;

    public String pageName = "";   // 当前页面名称
    /**
     * dispatchCall walks this list with an ArrayList iterator, so adding or removing a listener
     * from inside onCall would throw ConcurrentModificationException.
     */
    public final ArrayList<SeegBridgeListener> listeners = new ArrayList<>();      // 监听器列表
    public boolean ready = false;       // 是否已就绪
    public boolean paused = false;     // 是否已暂停

    /**
     * Null or empty means the info is not built yet. Once set, getDeviceInfo returns it unchanged,
     * so later changes to window size or connectivity are not reflected.
     */
    public String deviceInfoCache = null;  // 设备信息的缓存
    /**
     * The four ad maps are raw HashMaps keyed by the adId string, and their declarations do not
     * fix a value type.
     */
    public final HashMap bannerAds = new HashMap<>();    // 横幅广告，按 adId
    public final HashMap customAds = new HashMap<>();    // 自渲染广告，按 adId
    public final HashMap interstitialAds = new HashMap<>();    // 插屏广告，按 adId
    public final HashMap rewardedVideoAds = new HashMap<>();    // 激励视频广告，按 adId
    public final ArrayList pendingCalls = new ArrayList<>();
    public final ArrayList pendingEvents = new ArrayList<>();
    public final ArrayList<String> pendingBannerAds = new ArrayList<>();    // 等待展示的横幅广告 adId
    public final ArrayList<String> pendingCustomAds = new ArrayList<>();    // 等待展示的自渲染广告 adId

    // 获取设备信息的json字符串（Base64编码）
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public final String getDeviceInfo() {
        if (deviceInfoCache == null || deviceInfoCache.isEmpty()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("brand", Build.BRAND);
                jo.put("model", Build.MODEL);
                Resources resources = activity.getResources();
                // Resource display metrics give the app window size, which can be smaller than the
                // real display size read below when system bars are left out; that is why screen
                // and window sizes are reported separately.
                DisplayMetrics dm = resources.getDisplayMetrics();
                WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getRealMetrics(metrics);
                jo.put("screenWidth", metrics.widthPixels);
                jo.put("screenHeight", metrics.heightPixels);
                jo.put("windowWidth", dm.widthPixels);
                jo.put("windowHeight", dm.heightPixels);
                // The status bar height is looked up by name among the platform's own dimension
                // resources.
                int statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
                jo.put("statusBarHeight", statusBarHeight);
                jo.put("language", Locale.getDefault().getLanguage());
                PackageManager packageManager = this.activity.getPackageManager();
                ApplicationInfo ai = this.activity.getApplicationInfo();
                jo.put("appName", packageManager.getApplicationLabel(ai).toString());
                jo.put("packageName", ai.packageName);
                // If the package lookup fails, version stays empty and versionCode stays 0, and
                // the JSON is still built.
                String versionName = "";
                int versionCode = 0;
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(ai.packageName, 0);
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                jo.put("version", versionName);
                jo.put("versionCode", versionCode);
                jo.put("system", Build.VERSION.RELEASE);
                jo.put("platform", "android");
                jo.put("SDKVersion", 1);
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                jo.put("bluetoothEnabled", bluetoothAdapter != null && bluetoothAdapter.isEnabled());
                LocationManager locationManager = (LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE);
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // Location counts as enabled when either the GPS provider or the network provider
                // is on.
                jo.put("locationEnabled", gps || network);
                ConnectivityManager manager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A device without Wi-Fi has no Wi-Fi network info, and that case reports false.
                jo.put("wifiEnabled", info != null && info.isConnected());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // NO_WRAP encoding yields a single line with no newlines; for example, the JSON {}
            // becomes e30=.
            byte[] bytes = jo.toString().getBytes(StandardCharsets.UTF_8);
            deviceInfoCache = Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        return deviceInfoCache;
    }

    // 发送行为数据
    public final void sendEvent(String eventName, String params) {
        // 如果 params == "" 则无参数
        if (params.isEmpty()) {
            // An empty string sends the event with a null parameter map. params must not be null,
            // since isEmpty would throw.
            SeegSdk.onEvent(activity, eventName, null);
            return;
        }

        // 如果 params 解析失败，则直接返回
        JSONObject jsonObj;
        try {
            // Malformed JSON drops the event silently, and nothing is sent to SeegSdk.
            jsonObj = new JSONObject(params);
        } catch (JSONException e) {
            return;
        }

        // 封装的数据
        HashMap<String, Object> eventParams = new HashMap<>();
        // 将 JSON 对象转换为 HashMap

        Iterator<String> keysIterator = jsonObj.keys();
        // Only top-level keys are copied, and values keep their JSON types. For example,
        // {"lv":3,"tag":"a"} becomes lv mapped to Integer 3 and tag mapped to String a, while
        // nested objects or arrays stay as JSONObject or JSONArray.
        while (keysIterator.hasNext()) {
            String key = keysIterator.next();
            try {
                eventParams.put(key, jsonObj.get(key));
            } catch (JSONException e) {
                // Each key comes from keys() of the same object, so get finds it and this branch
                // is not reached in normal use.
                throw new RuntimeException(e);
            }
        }
        SeegSdk.onEvent(activity, eventName, eventParams);
    }

    // 调用桥接对象方法
    public final void dispatchCall(String json) {
        // Every listener receives the same JSON string in registration order; with no listeners,
        // the call does nothing.
        for (SeegBridgeListener listener : listeners) {
            listener.onCall(json);
        }
    }
}
