// 替身：代替米盟广告 SDK 的初始化入口和它的应答，仅供本项目在此处编译和运行，不属于本产品。
// 所有回调都在调用线程上同步给出。测试可设置 noFill、error、skip、click 改变之后的应答。
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class MMAdSdk {

    public interface InitListener {
        void onSuccess();

        void onFailed(MMAdError error);
    }

    // 加载应答：error 不为空时返回该错误，noFill 时返回无广告，否则返回一条广告
    public static boolean noFill = false;
    public static MMAdError error = null;
    // 全屏广告和开屏广告被跳过，而不是播放完成
    public static boolean skip = false;
    // 全屏广告展示后被点击
    public static boolean click = false;

    public static void init(Context context, String appId, boolean debug, InitListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onFailed(new MMAdError(-100, "appId 为空"));
            return;
        }
        listener.onSuccess();
    }

    // 把广告放进配置里的容器，作为展示
    public static void render(MMAdConfig config, String adUnitId) {
        ViewGroup container = config.container;
        View adView = new View(container.getContext());
        adView.setContentDescription(adUnitId);
        container.addView(adView);
    }
}
