/*
 * Models an InMobi banner ad unit as immutable state: the app string and ad size are stored here,
 * and the options are kept by the superclass. The reported ad size is the one passed in. A change
 * of show rate or timeout yields a fresh configuration with the same app and size and leaves the
 * receiver untouched.
 */
package com.zenrolio.foundation.advertising.inmobi;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import layout.AdSize;

/**
 * ID feeds both the provider annotation and getId, so the two agree.
 */
@AdUnitProvider(name = InMobiBannerAdUnitConfiguration.ID)
public final class InMobiBannerAdUnitConfiguration extends AdUnitConfiguration {

    public static final String ID = "InMobi";

    private final String app;

    private final AdSize adSizeDp;

    public InMobiBannerAdUnitConfiguration(String app, AdSize adSizeDp, AdUnitOptions options) {
        super(app, options);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(adSizeDp, "adSizeDp");
        Intrinsics.checkNotNullParameter(options, "options");
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    /**
     * Only bit 4 of mask is read: mask 4 replaces the given options with AdUnitOptions.Default,
     * and mask 0 keeps them.
     */
    public InMobiBannerAdUnitConfiguration(String app, AdSize adSizeDp, AdUnitOptions options, int mask, DefaultConstructorMarker marker) {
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
        return new InMobiBannerAdUnitConfiguration(app, adSizeDp, options);
    }
}
