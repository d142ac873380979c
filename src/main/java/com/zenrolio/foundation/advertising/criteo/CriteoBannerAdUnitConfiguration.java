/*
 * Describes a Criteo ad unit by its app, slot and dp size. Its id is the constant "Criteo" and its
 * reported size is the stored size.
 */
package com.zenrolio.foundation.advertising.criteo;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

import layout.DpSize;

@AdUnitProvider(name = "CriteoDTB")
public final class CriteoBannerAdUnitConfiguration extends AdUnitConfiguration {
    private final DpSize adSizeDp;
    private final String app;
    private final String slot;

    public CriteoBannerAdUnitConfiguration(String app, String slot, DpSize adSizeDp, AdUnitOptions options) {
        // The app value doubles as the base ad unit id.
        super(app, options);
        this.app = app;
        this.slot = slot;
        this.adSizeDp = adSizeDp;
    }

    public CriteoBannerAdUnitConfiguration(String app, String slot, DpSize adSizeDp) {
        // A convenience constructor that applies the default options.
        this(app, slot, adSizeDp, AdUnitOptions.Default);
    }

    @Override
    public DpSize getActualAdSize() {
        return this.adSizeDp;
    }

    @Override
    public String getId() {
        return "Criteo";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int timeoutSeconds) {
        // Copies app, slot and size unchanged and pairs them with options rebuilt by the base
        // class from the new show rate and timeout. It returns a new instance and leaves this one
        // unmodified.
        String app = this.app;
        String slot = this.slot;
        DpSize adSizeDp = this.adSizeDp;
        AdUnitOptions options = this.reconfigureWithOptions(showRate, timeoutSeconds);
        return new CriteoBannerAdUnitConfiguration(app, slot, adSizeDp, options);
    }
}
