/*
 * Wraps one rewarded video ad's showAd call in a Runnable, so showing runs on whichever thread
 * executes the task.
 */
package seeg.mimo.callback;

import com.lorlatix.sdk.ad.SeegRewardedVideoAd;

public final class RewardedVideoAdShowTask implements Runnable {

    public final SeegRewardedVideoAd ad;

    public RewardedVideoAdShowTask(SeegRewardedVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.showAd();
    }
}
