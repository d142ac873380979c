/*
 * No-op IInterstitialAds: start and stop do nothing, and each showInterstitial call fails at once
 * by passing an error message and AdInfo.EmptyInfo to the listener.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;

public class NullInterstitialAds implements IInterstitialAds {

  @Override
  public void start(Activity activity, InterstitialAdConfig... configs) {}

  @Override
  public void showInterstitial(InterstitialAdConfig config, OnAdShowListener listener) {
    listener.onError("Null InterstitialAds implementation", AdInfo.EmptyInfo);
  }

  @Override
  public void stop() {}
}
