/*
 * Custom ad callbacks, adding nothing to the common ad callbacks.
 */
package com.lorlatix.sdk.listener;

public interface SeegCustomAdListener extends BaseAdListener {
}
