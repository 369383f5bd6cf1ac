/*
 * Wraps one custom ad's loadAd call in a Runnable, so the load happens on whichever thread runs
 * the task.
 */
package seeg.mimo.callback;

import com.lorlatix.sdk.ad.SeegCustomAd;

public final class CustomAdLoadTask implements Runnable {

    public final SeegCustomAd ad;

    public CustomAdLoadTask(SeegCustomAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.loadAd();
    }
}
