/*
 * Wraps one interstitial ad's loadAd call in a Runnable, so the load runs on whichever thread
 * executes the task.
 */
package seeg.mimo.callback;

import com.lorlatix.sdk.ad.SeegInterstitialAd;

public final class InterstitialAdLoadTask implements Runnable {

    public final SeegInterstitialAd ad;

    public InterstitialAdLoadTask(SeegInterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.loadAd();
    }
}
