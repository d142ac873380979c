/*
 * Abstract config for a native ad unit: it passes the ad unit id to AdUnitSource and leaves
 * creating the unit from a Context to subclasses.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.content.NativeAdUnit;
import com.zenrolio.foundation.android.advertising.integration.AdUnitSource;

public abstract class NativeAdConfig extends AdUnitSource<NativeAdUnit> {
    public NativeAdConfig(String adUnitId) {
        super(adUnitId);
    }

    public abstract NativeAdUnit createAdUnit(Context context);
}
