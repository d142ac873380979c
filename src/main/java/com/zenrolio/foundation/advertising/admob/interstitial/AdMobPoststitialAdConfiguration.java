/*
 * Fixes the poststitial flag to true, so every unit it creates is marked poststitial.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import g0.c_2;

public class AdMobPoststitialAdConfiguration extends AdMobBaseInterstitialAdConfiguration {
  public AdMobPoststitialAdConfiguration(String adUnitId) {
    super(adUnitId, true);
    c_2.g(adUnitId, "adUnitId");
  }
}
