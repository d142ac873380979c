// Stand-in for Google's next-gen Mobile Ads SDK interface com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback (not served).
package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Hears the outcome of an ad load, on the main thread.
 */
public interface AdLoadCallback<T> {
    void onAdLoaded(T ad);

    default void onAdFailedToLoad(LoadAdError error) {
    }
}
