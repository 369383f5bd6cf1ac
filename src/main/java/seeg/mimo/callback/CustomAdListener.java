/*
 * Relays custom ad events from the SDK to the game's script by building a zsJavaCallJS call string
 * and passing it to the shared CccBridge's dispatchCall. Each listener is bound to one adId, which
 * is the first argument of every call it sends. Only load success and load failure reach the
 * script. On load success the ad is also shown at once when the bridge's pendingCustomAds set
 * holds this adId.
 */
package seeg.mimo.callback;

import android.util.Base64;

import com.lorlatix.sdk.ad.BaseAd;
import com.lorlatix.sdk.listener.SeegCustomAdListener;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import seeg.cccbridge.state.CccBridge;

public final class CustomAdListener implements SeegCustomAdListener {

    public final CccBridge bridge;
    public final String adId;

    public CustomAdListener(CccBridge bridge, String adId) {
        this.bridge = bridge;
        this.adId = adId;
    }

    @Override
    public void onLoadSuccess(BaseAd baseAd) {
        String jsCode = String.format(Locale.getDefault(), "zsJavaCallJS.onCustomAdLoadSuccess('%s');", adId);
        bridge.dispatchCall(jsCode);

        // Show right away if the game asked to show this ad before it finished loading
        if (bridge.pendingCustomAds.contains(adId)) {
            // adId is not removed from pendingCustomAds here.
            baseAd.showAd();
        }
    }

    @Override
    public void onLoadFail(BaseAd baseAd, int code, String msg) {
        // The message is Base64-encoded with NO_WRAP, so it has no line breaks or quotes and fits
        // inside the single-quoted script argument; for example, "ok" becomes "b2s=".
        String base64Msg = Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String jsCode = String.format(Locale.ROOT, "zsJavaCallJS.onCustomAdLoadFail('%s', %d, '%s');", adId, code, base64Msg);
        bridge.dispatchCall(jsCode);
    }

    @Override
    public void onShowSuccess(BaseAd baseAd) {
    }

    @Override
    public void onShowFail(BaseAd baseAd, int code, String msg) {
    }

    @Override
    public void onClick(BaseAd baseAd) {
    }

    @Override
    public void onClose(BaseAd baseAd, boolean isAutoClose) {
    }
}
