/*
 * Adapts the Xiaomi game center platform to ThirdSdkInterface. Login and app exit are forwarded to
 * MiCommplatform, wrapped in listener adapters. Privacy consent is passed on only when it is
 * granted. The activity lifecycle callbacks record the current activity, which appExit later uses.
 * initSdk and onActivityPaused do nothing.
 */
package com.zalvaza.sdk.mi;

import android.app.Activity;
import android.content.Context;

import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.lorlatix.sdk.third.ThirdSdkInterface;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.HashMap;

import seeg.mimo.listener.ExitListenerAdapter;
import seeg.mimo.listener.LoginListenerAdapter;

public class MiSdk implements ThirdSdkInterface {

    /**
     * Holds the last activity given to onActivityCreated or onActivityResumed, and stays null
     * until one of them runs.
     */
    public Activity activity;

    @Override
    public void initSdk(HashMap<String, String> initMap) {

    }

    @Override
    public String getPf() {
        return "mi";
    }

    @Override
    public void login(Activity activity, SeegLoginListener seegLoginListener) {
        MiCommplatform.getInstance().miLogin(activity, new LoginListenerAdapter(seegLoginListener));
    }

    @Override
    public void privacyAgree(Context context, boolean agreed) {
        if (agreed) {
            MiCommplatform.getInstance().onUserAgreed(context);
        }
    }

    @Override
    public void appExit(Activity activity, SeegExitListener seegExitListener) {
        // Passes the recorded activity, not the activity argument, to the exit call.
        MiCommplatform.getInstance().miAppExit(this.activity, new ExitListenerAdapter(seegExitListener));
    }

    @Override
    public void onActivityCreated(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }
}
