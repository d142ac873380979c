// Stand-in for Google's next-gen Mobile Ads SDK's full-screen ad event callback (com.google.android.libraries.ads.mobile.sdk.common, not served).
package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Hears what happens to a full-screen ad (app-open or interstitial) once show() is called.
 */
public interface FullScreenContentCallback {
    default void onAdShowedFullScreenContent() {
    }

    default void onAdDismissedFullScreenContent() {
    }

    default void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
    }
}
