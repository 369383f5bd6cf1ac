/*
 * Wraps one interstitial ad's showAd call in a Runnable, so showing runs on whichever thread
 * executes the task.
 */
package seeg.mimo.callback;

import com.lorlatix.sdk.ad.SeegInterstitialAd;

public final class InterstitialAdShowTask implements Runnable {

    public final SeegInterstitialAd ad;

    public InterstitialAdShowTask(SeegInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.showAd();
    }
}
