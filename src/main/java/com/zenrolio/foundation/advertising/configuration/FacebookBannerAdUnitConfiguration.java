/*
 * Describes a Facebook banner ad unit with a non-null size from the nested enum, mapping that size
 * to dp dimensions and a display id. selectBestSize picks a banner size from available space, and
 * reconfiguring for a new show rate returns a new instance with the same id and size.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.Size2;

@AdUnitProvider(name = "Facebook")
public class FacebookBannerAdUnitConfiguration extends AdUnitConfiguration {

  private final AdSize adSize;

  public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize) {
    this(adUnitId, adSize, AdUnitOptions.Default);
  }

  public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options) {
    super(adUnitId, options);
    // Runs after the superclass constructor and keeps the switch in getAdSizeInDp from ever seeing
    // null.
    if (adSize == null) {
      throw new UnsupportedOperationException("Cannot have null ad size");
    }
    this.adSize = adSize;
  }

  private Size2 getAdSizeInDp() {
    switch (adSize) {
      case Banner320x50:
        return ADSIZE_320x50;
      // Height 50 shares the 320 by 50 size; BannerInterstitial falls to the default and yields
      // null.
      case BannerHeight50:
        return ADSIZE_320x50;
      case BannerHeight90:
        return ADSIZE_600x90;
      default:
        return null;
    }
  }

  public static AdSize selectBestSize(Size2 size) {
    // Only a height of at least 90 selects the taller banner, so 89.9 gives BannerHeight50;
    // Banner320x50 and BannerInterstitial are never returned.
    return (size.height >= 90.0f) ? AdSize.BannerHeight90 : AdSize.BannerHeight50;
  }

  @Override
  public Size2 getActualAdSize() {
    return getAdSizeInDp();
  }

  public AdSize getAdSize() {
    return adSize;
  }

  @Override
  public String getId() {
    if (adSize == AdSize.Banner320x50) {
      return "Facebook ad 320x50";
    }
    if (adSize == AdSize.BannerHeight50) {
      return "Facebook ad Height 50";
    }
    if (adSize == AdSize.BannerHeight90) {
      return "Facebook ad Height 90";
    }
    if (adSize == AdSize.BannerInterstitial) {
      return "Facebook ad Interstitial";
    }
    return "Facebook Unknown";
  }

  @Override
  public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
    return new FacebookBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, softTimeoutSeconds));
  }

  public enum AdSize {
    Banner320x50,
    BannerHeight50,
    BannerHeight90,
    BannerInterstitial,
  }

}
