/*
 * Each callback gets the AdInfo of the ad concerned. An error also carries its message as a
 * string, passed first.
 */
package com.zenrolio.foundation.advertising.provider.content;

/**
 * Told what happens to an ad after a show request: displayed, dismissed, or failed with a message.
 */
public interface OnAdShowListener {
    void onDisplay(AdInfo adInfo);

    void onDismiss(AdInfo adInfo);

    void onError(String error, AdInfo adInfo);
}
