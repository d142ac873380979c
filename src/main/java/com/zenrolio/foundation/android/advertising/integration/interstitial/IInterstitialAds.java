/*
 * Interstitial contract: start prepares ad units for an activity, showInterstitial displays one,
 * and stop halts them all.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

public interface IInterstitialAds {

    void start(Activity activity, InterstitialAdConfig... configs);
    void showInterstitial(InterstitialAdConfig config, OnAdShowListener listener);

    void stop();
}
