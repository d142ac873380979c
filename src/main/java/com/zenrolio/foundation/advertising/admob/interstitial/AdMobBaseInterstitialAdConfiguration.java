/*
 * Builds AdMob interstitial ad units: the constructor stores the ad unit id and poststitial flag
 * in the base class, and createAdUnit reads them back through getAdUnitId and isPoststitial,
 * passing them with the caller's activity, execution context, bid coordinator and targeting
 * information into a new AdMobInterstitialAdUnit.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.integration.interstitial.c_2;

import f8.i_2;

public abstract class AdMobBaseInterstitialAdConfiguration extends c_2 {
  public AdMobBaseInterstitialAdConfiguration(String adUnitId, boolean isPoststitial) {
    super(adUnitId, isPoststitial);
    g0.c_2.g(adUnitId, "adUnitId");
  }

  @Override
  public InterstitialAdUnit createAdUnit(Activity activity, IAdExecutionContext adExecutionContext, i_2 bidCoordinator, IUserTargetingInformation userTargetingInformation) {
    g0.c_2.g(activity, "activity");
    g0.c_2.g(adExecutionContext, "adExecutionContext");
    g0.c_2.g(bidCoordinator, "bidCoordinator");
    g0.c_2.g(userTargetingInformation, "userTargetingInformation");
    // Each call constructs a new unit, so nothing here caches or shares one between calls.
    return new AdMobInterstitialAdUnit(activity, adExecutionContext, bidCoordinator, getAdUnitId(), isPoststitial(), userTargetingInformation);
  }
}
