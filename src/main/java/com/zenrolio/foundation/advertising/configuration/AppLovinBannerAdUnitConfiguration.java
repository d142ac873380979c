/*
 * Describes an AppLovin banner ad unit, optionally paired with an Amazon ad unit id, as an
 * immutable configuration whose reported size depends only on its size class. Reconfiguring for a
 * new show rate builds a fresh instance carrying the same ids and size class.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.Size2;

@AdUnitProvider(name = "AppLovin")
public class AppLovinBannerAdUnitConfiguration extends AdUnitConfiguration {

  private final AdSizeClass adSizeClass;

  private final String amazonAdUnitId;

  public AppLovinBannerAdUnitConfiguration(String applovinAdUnitId, AdSizeClass adSizeClass) {
    // The Amazon ad unit id stays null when built through this constructor.
    this(applovinAdUnitId, null, adSizeClass, AdUnitOptions.Default);
  }

  public AppLovinBannerAdUnitConfiguration(String adUnitId, String amazonAdUnitId, AdSizeClass adSizeClass) {
    this(adUnitId, amazonAdUnitId, adSizeClass, AdUnitOptions.Default);
  }

  public AppLovinBannerAdUnitConfiguration(String adUnitId, String amazonAdUnitId, AdSizeClass adSizeClass,
      AdUnitOptions options) {
    super(adUnitId, options);
    this.amazonAdUnitId = amazonAdUnitId;
    this.adSizeClass = adSizeClass;
  }

  @Override
  public Size2 getActualAdSize() {
    // Only BANNER maps to 320 by 50; every other size class reports 728 by 90.
    return adSizeClass == AdSizeClass.BANNER ? ADSIZE_320x50 : ADSIZE_728x90;
  }

  public String getAmazonAdUnitId() {
    return amazonAdUnitId;
  }

  @Override
  public String getId() {
    return "AppLovin";
  }

  @Override
  public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
    return new AppLovinBannerAdUnitConfiguration(getAdUnitId(), amazonAdUnitId, adSizeClass, reconfigureWithOptions(showRate, softTimeoutSeconds));
  }
}
