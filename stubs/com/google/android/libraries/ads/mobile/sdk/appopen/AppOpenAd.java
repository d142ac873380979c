// Stand-in for Google's next-gen Mobile Ads SDK class com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd (not served).
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

import ads_mobile_sdk.FullScreenAdDialog;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentCallback;

/**
 * A loaded app-open ad, shown full screen once.
 */
public final class AppOpenAd {
    private final String adUnitId;
    private FullScreenContentCallback adEventCallback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Nothing is fetched: each load makes a new ad, where the SDK requests one over the network.
     */
    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        FullScreenAdDialog.deliver(callback, new AppOpenAd(request.getAdUnitId()));
    }

    public void setAdEventCallback(FullScreenContentCallback callback) {
        this.adEventCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenAdDialog.present(activity, adEventCallback);
    }
}
