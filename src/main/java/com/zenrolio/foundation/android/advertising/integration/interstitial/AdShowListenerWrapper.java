/*
 * Forwards interstitial show callbacks to the caller's listener and clears the global adShowing
 * flag when the ad ends by dismissal or error. BaseInterstitialAds sets that flag just before it
 * hands this wrapper to the dispatcher.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.android.StartActivityGuard;

public class AdShowListenerWrapper implements OnAdShowListener {
    public final OnAdShowListener listener;

    public AdShowListenerWrapper(final InterstitialWaterfall waterfall, final OnAdShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDisplay(AdInfo adInfo) {
        listener.onDisplay(adInfo);
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        listener.onDismiss(adInfo);
        // The flag is cleared only after the caller's callback returns, so adShowing is still true
        // while the caller handles the dismissal.
        StartActivityGuard.getInstance().adShowing = false;
    }

    @Override
    public void onError(String error, AdInfo adInfo) {
        listener.onError(error, adInfo);
        StartActivityGuard.getInstance().adShowing = false;
    }
}
