/*
 * Holds the ad unit configurations a mediator works from and a default refresh interval. The
 * one-argument constructor sets that interval to 30 seconds.
 */
package com.zenrolio.foundation.advertising.configuration;

public class AdMediatorConfiguration {
    private static final int DEFAULT_AD_REFRESH_INTERVAL_SECONDS = 30;
    private final Iterable<AdUnitConfiguration> adUnitConfigurations;
    private final int defaultAdRefreshIntervalSeconds;

    public AdMediatorConfiguration(Iterable<AdUnitConfiguration> adUnitConfigurations) {
        this(adUnitConfigurations, DEFAULT_AD_REFRESH_INTERVAL_SECONDS);
    }

    public AdMediatorConfiguration(Iterable<AdUnitConfiguration> adUnitConfigurations, int defaultAdRefreshIntervalSeconds) {
        this.adUnitConfigurations = adUnitConfigurations;
        this.defaultAdRefreshIntervalSeconds = defaultAdRefreshIntervalSeconds;
    }

    public Iterable<AdUnitConfiguration> getAdUnitConfigurations() {
        return this.adUnitConfigurations;
    }

    public int getDefaultAdRefreshIntervalSeconds() {
        return this.defaultAdRefreshIntervalSeconds;
    }

    public boolean isEmpty() {
        // Checks emptiness by asking for a fresh iterator, so it works for any Iterable but
        // assumes iterator() can be called more than once.
        return !this.adUnitConfigurations.iterator().hasNext();
    }
}
