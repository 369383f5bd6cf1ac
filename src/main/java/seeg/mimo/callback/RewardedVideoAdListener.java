/*
 * Relays rewarded video ad events to the game's script through CccBridge.dispatchCall, and tags
 * each call with the adId this listener was built for. Load and show outcomes are reported as
 * success or failure, and each failure carries the SDK code and a Base64 message. Close reports
 * the reward flag and a whole number derived from the ad's eCPM. Clicks are not forwarded.
 */
package seeg.mimo.callback;

import android.util.Base64;

import com.lorlatix.sdk.ad.BaseAd;
import com.lorlatix.sdk.listener.SeegRewardedVideoAdListener;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import seeg.cccbridge.state.CccBridge;

public final class RewardedVideoAdListener implements SeegRewardedVideoAdListener {

    public final CccBridge bridge;
    public final String adId;

    public RewardedVideoAdListener(CccBridge bridge, String adId) {
        this.bridge = bridge;
        this.adId = adId;
    }

    @Override
    public void onLoadSuccess(BaseAd baseAd) {
        String jsCode = String.format(Locale.getDefault(), "zsJavaCallJS.onRewardedVideoAdLoadSuccess('%s');", adId);
        bridge.dispatchCall(jsCode);
    }

    @Override
    public void onLoadFail(BaseAd baseAd, int code, String msg) {
        // NO_WRAP Base64 keeps the SDK message free of line breaks and quotes, so it sits safely
        // inside the single-quoted argument.
        String base64Msg = Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String jsCode = String.format(Locale.ROOT, "zsJavaCallJS.onRewardedVideoAdLoadFail('%s', %d, '%s');", adId, code, base64Msg);
        bridge.dispatchCall(jsCode);
    }

    @Override
    public void onShowSuccess(BaseAd baseAd) {
        String jsCode = String.format(Locale.getDefault(), "zsJavaCallJS.onRewardedVideoAdShowSuccess('%s');", adId);
        bridge.dispatchCall(jsCode);
    }

    @Override
    public void onShowFail(BaseAd baseAd, int code, String msg) {
        String base64Msg = Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // The show failure is encoded the same way as the load failure, so the script can decode
        // both with one routine.
        String jsCode = String.format(Locale.ROOT, "zsJavaCallJS.onRewardedVideoAdShowFail('%s', %d, '%s');", adId, code, base64Msg);
        bridge.dispatchCall(jsCode);
    }

    @Override
    public void onClick(BaseAd baseAd) {
    }

    @Override
    public void onClose(BaseAd baseAd, boolean giveReward) {
        // With an integral eCPM the division truncates, so 250 is sent as 2 and anything under 100
        // is sent as 0. %b writes giveReward as true or false.
        String jsCode = String.format(Locale.ROOT, "zsJavaCallJS.onRewardedVideoAdClose('%s', %b, %d);", adId, giveReward, baseAd.getECpm() / 100);
        bridge.dispatchCall(jsCode);
    }
}
