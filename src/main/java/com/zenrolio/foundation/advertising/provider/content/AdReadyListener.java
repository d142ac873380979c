/*
 * In InterstitialAdsDispatcher, every onAdLoaded is immediately followed by onAdReady(true).
 */
package com.zenrolio.foundation.advertising.provider.content;

/**
 * Told by an ads dispatcher when an ad has loaded and whether an ad is ready to show.
 */
public interface AdReadyListener {
    void onAdLoaded();

    void onAdReady(boolean ready);
}
