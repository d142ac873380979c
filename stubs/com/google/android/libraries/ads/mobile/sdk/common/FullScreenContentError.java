// Stand-in for Google's next-gen Mobile Ads SDK class com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError (not served).
package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * Why a loaded full-screen ad could not be shown.
 */
public final class FullScreenContentError {
    private final String message;

    public FullScreenContentError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
