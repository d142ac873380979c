/*
 * Holds an IronSource banner ad unit as an immutable value: an app string and a fixed size in dp,
 * with the options passed to the base configuration. Changing the show rate returns a new
 * instance, so existing references keep their settings.
 */
package com.zenrolio.foundation.advertising.ironsource;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import geometry.SizeDp;

@AdUnitProvider(name = "IronSource")
public final class IronSourceBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final SizeDp adSizeDp;

    private final String app;

    public IronSourceBannerAdUnitConfiguration(String app, SizeDp adSizeDp, AdUnitOptions adUnitOptions) {
        super(app, adUnitOptions);
        // These checks run after super because the base call must come first. A null argument
        // throws here before either field is set.
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(adSizeDp, "adSizeDp");
        Intrinsics.checkNotNullParameter(adUnitOptions, "options");
        this.app = app;
        this.adSizeDp = adSizeDp;
    }

    public IronSourceBannerAdUnitConfiguration(String app, SizeDp adSizeDp, AdUnitOptions adUnitOptions, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask chooses AdUnitOptions.Default over the passed options: mask 4 ignores the
        // argument, while mask 0 keeps it. The marker is never read.
        this(app, adSizeDp, (mask & 4) != 0 ? AdUnitOptions.Default : adUnitOptions);
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public SizeDp getActualAdSize() {
        return this.adSizeDp;
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public String getId() {
        // Same string as the @AdUnitProvider name.
        return "IronSource";
    }

    @Override // com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int timeoutSeconds) {
        // Reuses the app and size, and takes the options from the inherited
        // reconfigureWithOptions.
        return new IronSourceBannerAdUnitConfiguration(this.app, this.adSizeDp, reconfigureWithOptions(showRate, timeoutSeconds));
    }
}
