/*
 * Wraps one rewarded video ad's loadAd call in a Runnable, so the load runs on whichever thread
 * executes the task.
 */
package seeg.mimo.callback;

import com.lorlatix.sdk.ad.SeegRewardedVideoAd;

public final class RewardedVideoAdLoadTask implements Runnable {

    public final SeegRewardedVideoAd ad;

    public RewardedVideoAdLoadTask(SeegRewardedVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.loadAd();
    }
}
