/*
 * Wraps one banner ad's loadAd call in a Runnable, so the load happens on whichever thread runs
 * the task.
 */
package seeg.mimo.callback;

import com.lorlatix.sdk.ad.SeegBannerAd;

public final class BannerAdLoadTask implements Runnable {

    public final SeegBannerAd ad;

    public BannerAdLoadTask(SeegBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.loadAd();
    }
}
