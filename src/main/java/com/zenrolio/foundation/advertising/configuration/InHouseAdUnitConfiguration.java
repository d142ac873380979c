/*
 * Configuration for in-house ads with no network ad unit: it passes "(empty)" as the unit id and
 * reports the fixed id "InHouse" and the size given at construction. It is annotated with the
 * provider name InHouse and a 15-second required display time.
 */
package com.zenrolio.foundation.advertising.configuration;

import geometry.Dimensions;

@AdUnitProvider(name = "InHouse", requiredDisplayTime = 15)
public class InHouseAdUnitConfiguration extends AdUnitConfiguration {
    public static final AdUnitOptions Default = new AdUnitOptions("InHouse");
    private Dimensions adSize;

    public InHouseAdUnitConfiguration(Dimensions adSize) {
        this(adSize, Default);
    }

    public InHouseAdUnitConfiguration(Dimensions adSize, AdUnitOptions options) {
        super("(empty)", options);
        this.adSize = adSize;
    }

    @Override
    public Dimensions getActualAdSize() {
        return this.adSize;
    }

    @Override
    public String getId() {
        return "InHouse";
    }

    @Override
    public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
        // Keeps the size, settings name and fixed size while replacing the show rate and timeout.
        return new InHouseAdUnitConfiguration(this.adSize, reconfigureWithOptions(showRate, softTimeoutSeconds));
    }
}
