/*
 * Interstitial ad callbacks, adding nothing to the common ones.
 */
package com.lorlatix.sdk.listener;

public interface SeegInterstitialAdListener extends BaseAdListener {
}
