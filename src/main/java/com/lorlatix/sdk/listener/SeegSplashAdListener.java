/*
 * Splash ad callbacks, adding nothing to the common ones.
 */
package com.lorlatix.sdk.listener;

public interface SeegSplashAdListener extends BaseAdListener {
}
