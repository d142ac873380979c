/*
 * Holds the configuration for a Fyber banner ad unit: the app string, a fixed ad size and
 * inherited options, all final. getActualAdSize returns the stored size unchanged.
 * reconfigureWithShowRate returns a new instance rather than editing this one: it keeps app and
 * size and swaps in options derived by the inherited reconfigureWithOptions.
 */
package com.zenrolio.foundation.advertising.fyber;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import layout.AdSize;

@AdUnitProvider(name = FyberBannerAdUnitConfiguration.ID)
public final class FyberBannerAdUnitConfiguration extends AdUnitConfiguration {

    public static final String ID = "Fyber";

    private final String app;

    private final AdSize adSizeDp;

    public FyberBannerAdUnitConfiguration(String app, AdSize adSizeDp, AdUnitOptions options) {
        // The null checks run only after the super call, so the superclass already holds app and
        // options by the time a null is rejected.
        super(app, options);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(adSizeDp, "adSizeDp");
        Intrinsics.checkNotNullParameter(options, "options");
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    public FyberBannerAdUnitConfiguration(String app, AdSize adSizeDp, AdUnitOptions options, int mask, DefaultConstructorMarker marker) {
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
        // A null result from reconfigureWithOptions fails here instead of reaching the new
        // instance.
        Intrinsics.checkNotNullExpressionValue(options, "reconfigureWithOptions(showRate, timeoutSeconds)");
        return new FyberBannerAdUnitConfiguration(app, adSizeDp, options);
    }
}
