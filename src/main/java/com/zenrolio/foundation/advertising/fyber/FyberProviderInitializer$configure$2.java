/*
 * Pushes the consent flag from the ad SDK's initialization-finished callback into
 * InneractiveAdManager, but only once that manager reports it was initialized; otherwise nothing
 * happens.
 */
package com.zenrolio.foundation.advertising.fyber;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import initialization.AdSdk;

public final class FyberProviderInitializer$configure$2 implements AdSdk.InitializationListener {

    @Override
    public void onInitializationFinished(boolean isGdprConsentEnabled) {
        if (InneractiveAdManager.wasInitialized()) {
            InneractiveAdManager.setGdprConsent(isGdprConsentEnabled);
        }
    }
}
