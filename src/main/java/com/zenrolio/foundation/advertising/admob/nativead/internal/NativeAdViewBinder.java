package com.zenrolio.foundation.advertising.admob.nativead.internal;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.content.NativeAdViewConfig;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Implementations turn a loaded native ad and a view config into one view that is ready to
 * display.
 */
public interface NativeAdViewBinder {

    // binds data from the provided native ad to NativeAdView from the provided native ad view config,
    // return final NativeAdView ready to be shown to the user
    NativeAdView bind(Context context, NativeAd nativeAd, NativeAdViewConfig nativeAdViewConfig);
}
