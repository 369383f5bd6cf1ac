/*
 * Sets up a fixed set of companion SDKs once per process and keeps the ad-unit tables used to
 * build ads. init registers activity lifecycle callbacks and records the known SDK class names. It
 * then reads the channel from manifest meta-data, and app ids plus ad units from the
 * seeg_sdk_param.json asset, before creating third-party and report SDKs by reflection. Ad SDKs
 * start only later, in onPrivacyAgreed, and createAd looks up an ad unit in one of the type maps
 * and instantiates its class. init must run first because it fills every table here.
 */
package seeg.core.config;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.lorlatix.sdk.SeegConfig;
import com.lorlatix.sdk.ad.BaseAd;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.listener.BaseAdListener;
import com.lorlatix.sdk.third.AdSdkInterface;
import com.lorlatix.sdk.third.ReportSdkInterface;
import com.lorlatix.sdk.third.ThirdSdkInterface;
import com.lorlatix.sdk.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import seeg.mimo.lifecycle.LifecycleCallbacks;
import seeg.mimo.model.AdInfo;
import seeg.mimo.model.SdkInfo;

public enum SdkManager {
    INSTANCE;

    /**
     * Set before any other work in init, so a second call returns at once even if the first one
     * threw partway through.
     */
    public boolean initialized = false;    // sdk 是否已初始化
    public SeegConfig config = null;      // sdk 配置信息
    // 初始化是否启动
    public boolean started = false;
    // 是否正在登录
    public boolean loggingIn = false;

    /**
     * Each SdkInfo table maps a short tag to a class name that Class.forName resolves at init or
     * consent time. Because these are HashMaps, the SDKs in one table start in no defined order.
     */
    public final HashMap<String, SdkInfo> thirdSdkInfos = new HashMap<>();   // 第三方 sdk 信息
    /**
     * Filled by initThirdSdk. An instance is added before its initSdk runs, so one whose initSdk
     * threw still receives privacyAgree calls.
     */
    public final ArrayList<ThirdSdkInterface> thirdSdks = new ArrayList<>();   // 第三方 sdk 接口
    public final HashMap<String, SdkInfo> adSdkInfos = new HashMap<>();    // 广告 sdk 信息
    public final HashMap<String, SdkInfo> reportSdkInfos = new HashMap<>();   // 数据上报 sdk 信息
    public final ArrayList<ReportSdkInterface> reportSdks = new ArrayList<>();   // 数据上报 sdk 接口
    /**
     * The five ad maps are keyed by the adUnitId from the asset file and filled by getAdParam;
     * callers pass one of them to createAd.
     */
    public final HashMap<String, AdInfo> splashAds = new HashMap<>();  // 开屏广告
    public final HashMap<String, AdInfo> bannerAds = new HashMap<>();  // 横幅广告
    public final HashMap<String, AdInfo> interstitialAds = new HashMap<>(); // 插屏广告
    public final HashMap<String, AdInfo> rewardedAds = new HashMap<>(); // 激励广告
    public final HashMap<String, AdInfo> customAds = new HashMap<>(); // 自渲染广告
    // 创建广告
    public static BaseAd createAd(Activity activity, SeegAdSlot adSlot, BaseAdListener listener, HashMap<String, AdInfo> hashMap) {
        // Returns null when the unit id is not in the given map or its class cannot be built, so
        // callers must check for null.
        String adUnitId = adSlot.getAdUnitId();
        AdInfo adInfo = hashMap.get(adUnitId);
        if (adInfo == null) {
            Logger.d("没有查到广告位信息，adUnitId="+adUnitId);
            return null;
        }
        BaseAd ad;
        try {
            // The class needs a public no-argument constructor. An entry whose adUnion was not
            // 1002 has a null className, so Class.forName throws and null is returned after
            // logging.
            ad = (BaseAd) Class.forName(adInfo.className).newInstance();
            ad.initAd(activity, adSlot, listener);
        } catch (Exception e) {
            Logger.d("获取" + adInfo.adUnion + "SDK错误, pkgName="+adInfo.className+", error="+ e.toString());
            return null;
        }
        return ad;
    }
    // 集成第三方SDK初始化
    public final void init(Application application, SeegConfig config) {
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.setLoggerLevel(config.getLoggerLevel());
        //注册Activity生命周期监听
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));

        // Stored before the SDK tables are used, because initThirdSdk and the TD params read
        // config.getChannel.
        this.config = config;
        //第三方SDK信息
        thirdSdkInfos.put("mi", new SdkInfo("mi", "com.zalvaza.sdk.mi.MiSdk"));
        thirdSdkInfos.put("CCC", new SdkInfo("CCC", "com.zalvaza.sdk.bridge.ccc.BridgeSdk"));
        //广告SDK信息
        adSdkInfos.put("mimo", new SdkInfo("mimo", "com.zalvaza.sdk.mimo.MimoSdk"));
        //数据上报SDK信息
        reportSdkInfos.put("td", new SdkInfo("td", "com.zalvaza.sdk.td.TDSdk"));

        // A NameNotFoundException here only logs, leaving the channel as config already had it.
        try {
            // 渠道id写入到config
            ApplicationInfo appInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // If the key or the whole meta-data is missing, null is stored as the channel.
            String channel = appInfo.metaData == null ? null : appInfo.metaData.getString("ZS_APP_CHANNEL");
            Logger.d("读取配置渠道， channel="+channel);
            // Must come before the TD and third-party setup below, which copy the channel; the
            // value may be null.
            config.setChannel(channel);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d("读取配置渠道错误，error="+e.getMessage());
            e.printStackTrace();
        }
        //读取默认参数
        AssetManager assetManager = application.getAssets();
        StringBuilder stringBuilder = new StringBuilder();
        // Lines are joined without separators, which JSON tolerates. A missing asset only logs and
        // leaves an empty string, which the parse below rejects with a RuntimeException.
        try (InputStream inputStream = assetManager.open("seeg_sdk_param.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            Logger.e("请添加seeg_sdk_param.json配置文件");
            e.printStackTrace();
        }
        String appParamJson = stringBuilder.toString();
        JSONObject jsonObject = null;
        JSONArray jsonArray = null;
        try {
            // Both the app object and the ad array are required. If either is missing, init aborts
            // with a RuntimeException after initialized is already true.
            JSONObject rootObject = new JSONObject(appParamJson);
            jsonObject = rootObject.getJSONObject("app");
            jsonArray = rootObject.getJSONArray("ad");
        } catch (JSONException e) {
            Logger.e("SDK参数解析失败");
            throw new RuntimeException(e);
        }
        // 获取米盟参数
        try {
            // A missing mimo_app_id is logged and the mimo SdkInfo simply lacks appId; td_app_id
            // below is handled the same way.
            String mimoAppId = jsonObject.getString("mimo_app_id");
            SdkInfo sdkInfo = adSdkInfos.get("mimo");
            sdkInfo.params.put("appId", mimoAppId);
        } catch (JSONException e) {
            Logger.e("获取米盟参数错误" + e.toString());
        }
        // 获取TD参数
        try {
            String tdAppId = jsonObject.getString("td_app_id");
            SdkInfo sdkInfo = reportSdkInfos.get("td");
            sdkInfo.params.put("appId", tdAppId);
            sdkInfo.params.put("channel", config.getChannel());
        } catch (JSONException e) {
            Logger.e("获取TD参数错误" + e.toString());
        }
        // 获取广告参数
        this.getAdParam(jsonArray);
        // 初始化第三方SDK
        this.initThirdSdk();
        // 初始化上报SDK
        this.initReportSdk(application);
    }
    // 获取所有广告id相关的参数
    private void getAdParam(JSONArray jsonArray) {
        JSONObject adJo;
        // Each entry is parsed on its own, so a malformed one is logged and skipped while the rest
        // are still read.
        for (int i = 0; i < jsonArray.length(); ++i) {
            try {
                adJo = jsonArray.getJSONObject(i);
                // 广告类型: 1开屏, 2横幅, 3插屏, 4激励, 5自渲染
                int adType = adJo.getInt("adType");
                // 广告平台: 1002米盟
                int adUnion = adJo.getInt("adUnion");
                // 广告单元ID
                String adUnitId = adJo.getString("adUnitId");
                // Ad 实现类名
                String className = null;
                // Example: {"adType":3,"adUnion":1002,"adUnitId":"u1"} picks MimoInterstitialAd
                // and is stored in interstitialAds under u1. Any other adUnion keeps className
                // null, but the entry is still stored.
                if (1002 == adUnion) { // 米盟接入
                    if (1 == adType) { // 开屏广告
                        className = "com.zalvaza.sdk.mimo.MimoSplashAd";
                    } else if (2 == adType) { // 横幅广告
                        className = "com.zalvaza.sdk.mimo.MimoBannerAd";
                    } else if (3 == adType) { // 插屏广告
                        className = "com.zalvaza.sdk.mimo.MimoInterstitialAd";
                    } else if (4 == adType) { // 激励广告
                        className = "com.zalvaza.sdk.mimo.MimoRewardedVideoAd";
                    } else if (5 == adType) { // 自渲染广告
                        className = "com.zalvaza.sdk.mimo.MimoCustomAd";
                    }
                }
                AdInfo adInfo = new AdInfo(adUnion, className);
                HashMap<String, AdInfo> adsMap = null;
                if (1 == adType) { // 开屏广告
                    adsMap = splashAds;
                } else if (2 == adType) { // 横幅广告
                    adsMap = bannerAds;
                } else if (3 == adType) { // 插屏广告
                    adsMap = interstitialAds;
                } else if (4 == adType) { // 激励广告
                    adsMap = rewardedAds;
                } else if (5 == adType) { // 自渲染广告
                    adsMap = customAds;
                }
                // An adType outside 1 to 5 is dropped, and a repeated adUnitId of the same type
                // replaces the earlier entry.
                if (adsMap != null) {
                    adsMap.put(adUnitId, adInfo);
                }
            } catch (JSONException e) {
                Logger.e("获取广告参数错误" + e.toString());
            }
        }
    }
    // 初始化上报SDK
    private void initReportSdk(Application application) {
        // Unlike third-party SDKs, report SDKs receive the Application and the params gathered
        // from the asset file and manifest, such as appId and channel for td.
        for (HashMap.Entry<String, SdkInfo> entry : reportSdkInfos.entrySet()) {
            String tag = entry.getKey();
            SdkInfo sdkInfo = entry.getValue();
            ReportSdkInterface reportSdk;
            try {
                reportSdk = (ReportSdkInterface) Class.forName(sdkInfo.className).newInstance();
                reportSdks.add(reportSdk);
                // Exceptions from initSdk land in the same catch and log the not-integrated
                // message, although the instance is already in reportSdks.
                reportSdk.initSdk(application, sdkInfo.params);
            } catch (Exception e) {
                Logger.d("未集成"+tag+"SDK, pkgName="+sdkInfo.name);
            }
        }
    }
    // 初始化第三方SDK
    private void initThirdSdk() {
        for (HashMap.Entry<String, SdkInfo> entry : thirdSdkInfos.entrySet()) {
            String tag = entry.getKey();
            SdkInfo sdkInfo = entry.getValue();
            ThirdSdkInterface thirdSdk;
            try {
                // Each third-party SDK gets a fresh map holding only the channel, with none of the
                // asset-file params.
                thirdSdk = (ThirdSdkInterface) Class.forName(sdkInfo.className).newInstance();
                thirdSdks.add(thirdSdk);
                HashMap<String, String> params = new HashMap<>();
                params.put("channel", config.getChannel());
                thirdSdk.initSdk(params);
            } catch (Exception e) {
                Logger.d("未集成"+tag+"SDK, pkgName="+sdkInfo.name);
            }
        }
    }
    //隐私政策授权
    public final void onPrivacyAgreed(Activity activity, boolean agreed) {
        // Third-party and report SDKs are told first, in list order, so the ad SDKs below start
        // only after the consent has been passed on.
        for (ThirdSdkInterface thirdSdkInterface : thirdSdks) {
            thirdSdkInterface.privacyAgree(activity, agreed);
        }
        for (ReportSdkInterface reportSdkInterface : reportSdks) {
            reportSdkInterface.privacyAgree(activity, agreed);
        }
        //隐私政策授权之后初始化广告SDK
        for (HashMap.Entry<String, SdkInfo> entry : adSdkInfos.entrySet()) {
            // Ad SDKs are initialized whatever the value of agreed: false means the consent was
            // stored earlier (SeegSdk.showPrivacyPolicyDialog). A new instance is made on every
            // call and none is kept; an SDK already started, such as Mimo, is not started again.
            String tag = entry.getKey();
            SdkInfo sdkInfo = entry.getValue();
            AdSdkInterface sdk;
            try {
                // Params are those filled in init, such as mimo's appId. Debug mode is passed as
                // true when the logger level is above 1; for example, level 2 gives true.
                sdk = (AdSdkInterface) Class.forName(sdkInfo.className).newInstance();
                // 日志级别大于1时开启调试
                sdk.initSdk(activity, sdkInfo.params, config.getLoggerLevel() > 1);
            } catch (Exception e) {
                Logger.d("未集成"+tag+"SDK, pkgName="+sdkInfo.className);
            }
        }
    }
}
