/*
 * Extends the logging status listener so that each provider status change is also recorded in
 * AdLogManager under the interstitial ad type and the ad unit's name.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.provider.LoggingAdStatusListener;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.diagnostics.AdLogManager;

public class InterstitialStatusListener extends LoggingAdStatusListener {
    public final InterstitialAdUnit adUnit;

    public InterstitialStatusListener(InterstitialAdUnitFactory factory, boolean isPoststitial, InterstitialAdUnit adUnit) {
        super(isPoststitial);
        this.adUnit = adUnit;
    }

    @Override
    public void onStatusUpdate(String providerName, AdStatus status) {
        // The base listener handles the update first, and the diagnostics entry stores the status
        // as its toString text.
        super.onStatusUpdate(providerName, status);
        AdLogManager.getInstance().setAdProviderStatus(IAdDiagnostics.AdType.INTERSTITIAL, adUnit.getName(), providerName, status.toString());
    }
}
