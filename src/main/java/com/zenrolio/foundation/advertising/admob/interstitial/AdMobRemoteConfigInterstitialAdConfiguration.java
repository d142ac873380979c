/*
 * Immutable value: both fields are final, set once by the constructor and read back unchanged by
 * the getters. There is no equals, so two configurations with the same id are distinct objects.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

/**
 * An AdMob interstitial ad unit: its id, and whether it is a poststitial (shown after an action
 * completes) or an interstitial.
 */
public class AdMobRemoteConfigInterstitialAdConfiguration {
    private final String adUnitId;
    private final boolean poststitial;

    public AdMobRemoteConfigInterstitialAdConfiguration(String adUnitId, boolean poststitial) {
        this.adUnitId = adUnitId;
        this.poststitial = poststitial;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isPoststitial() {
        return poststitial;
    }
}
