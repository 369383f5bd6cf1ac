/*
 * Contract for an analytics SDK: setup from the application, forwarding the consent decision, and
 * reporting named events with a parameter map.
 */
package com.lorlatix.sdk.third;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据上报 SDK 的接口。
 */
public interface ReportSdkInterface {
    void initSdk(Application application, HashMap<String, String> initMap);

    void privacyAgree(Context context, boolean agreed);

    void onEvent(Context context, String eventId, Map map);
}
