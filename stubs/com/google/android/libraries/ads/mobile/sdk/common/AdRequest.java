// Stand-in for Google's next-gen Mobile Ads SDK class com.google.android.libraries.ads.mobile.sdk.common.AdRequest (not served).
package com.google.android.libraries.ads.mobile.sdk.common;

/**
 * A request for one ad of an ad unit.
 */
public final class AdRequest {
    private final String adUnitId;

    public AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
