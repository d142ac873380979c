// Stand-in for Google's next-gen Mobile Ads SDK class com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd (not served).
package com.google.android.libraries.ads.mobile.sdk.nativead;

import ads_mobile_sdk.FullScreenAdDialog;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

/**
 * A loaded native ad: its assets, which the app renders into its own layout. Offline the assets
 * are plain placeholder text.
 */
public final class NativeAd {
    private final String adUnitId;
    private boolean destroyed;

    private NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(AdRequest request, AdLoadCallback<NativeAd> callback) {
        FullScreenAdDialog.deliver(callback, new NativeAd(request.getAdUnitId()));
    }

    /**
     * Fixed text here, as are the body and call to action; the SDK returns the served ad's assets.
     */
    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "An ad shown offline in place of a served one.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
        destroyed = true;
    }
}
