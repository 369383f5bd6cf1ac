/*
 * Forwards the report interface to TalkingData. init reads appId and channel from the parameter
 * map, consent is passed on only when agreed is true, and events go through with their map
 * unchanged.
 */
package com.zalvaza.sdk.td;

import android.app.Application;
import android.content.Context;

import com.lorlatix.sdk.third.ReportSdkInterface;
import com.tendcloud.tenddata.TalkingData;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges the Seeg report interface to the TalkingData analytics SDK.
 */
public class TDSdk implements ReportSdkInterface {

    @Override
    public void initSdk(Application application, HashMap<String, String> initMap) {
        // A missing key yields null from the map and is passed on as is.
        TalkingData.init(application, initMap.get("appId"), initMap.get("channel"));
    }

    @Override
    public void privacyAgree(Context context, boolean agreed) {
        // As in MiSdk, only a consent given now is handed on.
        if (agreed) {
            TalkingData.onUserAgreed(context);
        }
    }

    @Override
    public void onEvent(Context context, String eventId, Map map) {
        TalkingData.onEvent(context, eventId, map);
    }
}
