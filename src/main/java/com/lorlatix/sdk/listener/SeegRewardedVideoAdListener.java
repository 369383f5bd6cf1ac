/*
 * Rewarded video callbacks, adding nothing to the common ones.
 */
package com.lorlatix.sdk.listener;

public interface SeegRewardedVideoAdListener extends BaseAdListener {
}
