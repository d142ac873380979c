// Stand-in for Google's next-gen Mobile Ads SDK class com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoadResult (not served).
package com.google.android.libraries.ads.mobile.sdk.nativead;

import ads_mobile_sdk.wo;

/**
 * The outcome of an ad load.
 */
public abstract class NativeAdLoadResult {

    private NativeAdLoadResult() {
    }

    /**
     * A banner was loaded.
     */
    public static final class BannerAdSuccess extends NativeAdLoadResult {
        private final wo ad;

        public BannerAdSuccess(wo ad) {
            this.ad = ad;
        }

        public wo getAd() {
            return ad;
        }
    }
}
