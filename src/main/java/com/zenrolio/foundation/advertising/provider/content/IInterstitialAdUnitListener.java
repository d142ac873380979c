/*
 * Interstitial listener that adds shown, dismissed and expired callbacks to those of
 * IAdUnitListener.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

public interface IInterstitialAdUnitListener extends IAdUnitListener {
    void onAdShown();

    void onAdDismissed();

    void onAdExpired();
}
