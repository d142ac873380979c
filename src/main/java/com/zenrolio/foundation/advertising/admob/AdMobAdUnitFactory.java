/*
 * Builds AdMob banner ad units from AdMobBannerAdUnitConfiguration objects. The context, execution
 * context, bid coordinator and targeting information given to the constructor are shared by every
 * unit it creates. create combines them with each configuration's unit id and size and passes
 * everything to AdMobAdUnit.create.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.google.android.gms.ads.AdSize;

import d0.f.b.c.j.d.k.c;
import d0.f.b.m.n;

public class AdMobAdUnitFactory implements IAdUnitFactory<AdMobBannerAdUnitConfiguration> {

  private final Context context;
  private final IUserTargetingInformation userTargetingInformation;
  private final c bidCoordinator;
  private final IAdExecutionContext executionContext;

  public AdMobAdUnitFactory(Context context, IAdExecutionContext executionContext, c bidCoordinator, IUserTargetingInformation userTargetingInformation) {
    this.context = context;
    this.userTargetingInformation = userTargetingInformation;
    this.executionContext = executionContext;
    this.bidCoordinator = bidCoordinator;
  }

  /**
   * The three fixed banner sizes are checked first and mapped to their SDK constants, and any
   * smart size maps to SMART_BANNER.
   */
  private static AdSize getAdMobAdSizeFor(AdMobBannerAdUnitConfiguration.AdSize adSize) {
    if (adSize == AdMobBannerAdUnitConfiguration.AdSize.BannerAd320x50) {
      return AdSize.BANNER;
    }

    if (adSize == AdMobBannerAdUnitConfiguration.AdSize.BannerAd468x60) {
      return AdSize.FULL_BANNER;
    }

    if (adSize == AdMobBannerAdUnitConfiguration.AdSize.BannerAd728x90) {
      return AdSize.LEADERBOARD;
    }

    if (adSize.isSmart()) {
      return AdSize.SMART_BANNER;
    }

    // Any other size throws UnsupportedOperationException out of create, and no unit is built.
    throw new UnsupportedOperationException();
  }

  public IAdUnit create(AdMobBannerAdUnitConfiguration adUnitConfiguration) {
    AdSize adMobAdSizeFor = getAdMobAdSizeFor(adUnitConfiguration.getAdSize());
    // The initial size is taken from the configuration's own width and height, not from the SDK
    // AdSize chosen above.
    n initialSize = new n(adUnitConfiguration.getAdSize().getWidth(), adUnitConfiguration.getAdSize().getHeight());
    return AdMobAdUnit.create(
      context,
      executionContext,
      bidCoordinator, adUnitConfiguration.getAdUnitId(),
      adMobAdSizeFor,
      initialSize,
      userTargetingInformation);
  }
}
