/*
 * Describes an Amazon APS banner ad unit as an immutable value: the app string and a fixed ad size
 * sit beside the inherited options, and the reported ad size is the one given at construction. A
 * change of show rate or timeout never edits an instance; reconfigureWithShowRate builds a copy
 * that carries options from the inherited reconfigureWithOptions.
 */
package com.zenrolio.foundation.advertising.admob.adapter.amazon.dtb;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import layout.AdSize;

/**
 * The annotation's provider name and getId both come from ID, so they cannot drift apart.
 */
@AdUnitProvider(name = AmazonApsBannerAdUnitConfiguration.ID)
public final class AmazonApsBannerAdUnitConfiguration extends AdUnitConfiguration {

    public static final String ID = "AmazonAps";

    private final String app;

    private final AdSize adSizeDp;

    public AmazonApsBannerAdUnitConfiguration(String app, AdSize adSizeDp, AdUnitOptions options) {
        super(app, options);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(adSizeDp, "adSizeDp");
        Intrinsics.checkNotNullParameter(options, "options");
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    /**
     * Only bit 4 of mask is read, so mask 4 discards the passed options while mask 0 keeps them.
     */
    public AmazonApsBannerAdUnitConfiguration(String app, AdSize adSizeDp, AdUnitOptions options, int mask, DefaultConstructorMarker marker) {
        // bit 2 of the mask selects the default options
        this(app, adSizeDp, (mask & 4) != 0 ? AdUnitOptions.Default : options);
    }

    @Override
    public AdSize getActualAdSize() {
        return this.adSizeDp;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int timeoutSeconds) {
        String app = this.app;
        AdSize adSizeDp = this.adSizeDp;
        AdUnitOptions options = reconfigureWithOptions(showRate, timeoutSeconds);
        Intrinsics.checkNotNullExpressionValue(options, "reconfigureWithOptions(showRate, timeoutSeconds)");
        return new AmazonApsBannerAdUnitConfiguration(app, adSizeDp, options);
    }
}
