/*
 * Banner ad callbacks, adding nothing to the common ad callbacks.
 */
package com.lorlatix.sdk.listener;

public interface SeegBannerAdListener extends BaseAdListener {
}
