/*
 * Immutable bundle of a settings name, show rate, soft timeout and optional fixed size, which
 * AdUnitConfiguration copies in its constructor. The shorter constructors set the show rate to
 * 1.0, the timeout to AdUnitConfiguration.DEFAULT_SOFT_TIMEOUT_SECONDS (15) and the size to null.
 */
package com.zenrolio.foundation.advertising.configuration;

import geometry.Dimensions;

public class AdUnitOptions {
    /**
     * Default has a null name, so configurations built from it report their provider name as the
     * settings name.
     */
    public static final AdUnitOptions Default = new AdUnitOptions(null);
    private final Dimensions fixedSizeDp;
    private final String name;
    private final float showRate;
    private final int softTimeoutSeconds;

    public AdUnitOptions(String name) {
        this(name, 1.0f, AdUnitConfiguration.DEFAULT_SOFT_TIMEOUT_SECONDS);
    }

    public AdUnitOptions(String name, float showRate, int softTimeoutSeconds) {
        this(name, showRate, softTimeoutSeconds, null);
    }

    public AdUnitOptions(String name, float showRate, int softTimeoutSeconds, Dimensions fixedSizeDp) {
        this.showRate = showRate;
        this.name = name;
        this.softTimeoutSeconds = softTimeoutSeconds;
        this.fixedSizeDp = fixedSizeDp;
    }

    public Dimensions getFixedSizeDp() {
        return this.fixedSizeDp;
    }

    public String getName() {
        return this.name;
    }

    public float getShowRate() {
        return this.showRate;
    }

    public int getSoftTimeoutSeconds() {
        return this.softTimeoutSeconds;
    }
}
