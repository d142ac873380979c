/*
 * Describes an AdMob banner ad unit as an immutable configuration holding an ad unit id, options
 * and one AdSize. Each reconfigure method returns a new instance that keeps the id and size and
 * swaps only the options, and getId names the unit by matching its size against the shared
 * constants.
 */
package com.zenrolio.foundation.advertising.configuration;

import com.zenrolio.foundation.layout.Size2;

@AdUnitProvider(name = "AdMob")
public class AdMobBannerAdUnitConfiguration extends MediatorAdUnitConfiguration {

  private final AdSize adSize;

  public AdMobBannerAdUnitConfiguration(String adUnitId, AdSize adSize) {
    this(adUnitId, adSize, AdUnitOptions.Default);
  }

  public AdMobBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options) {
    super(adUnitId, options);
    this.adSize = adSize;
  }

  /**
   * The casts truncate the float size, so 320.7 by 50.9 becomes a 320 by 50 smart size; that
   * instance is not one of the constants, so getId reports it as a smart banner.
   */
  public static AdSize createSmartSize(Size2 size2) {
    return new AdSize((int) size2.width, (int) size2.height, true);
  }

  private Size2 getAdSizeInDp() {
    return new Size2(adSize.getWidth(), adSize.getHeight());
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
    // Comparison is by reference, which works because AdSize constructors are private and only the
    // constants and createSmartSize create instances.
    if (adSize == AdSize.BannerAd320x50)
      return "AdMob Banner";
    if (adSize == AdSize.BannerAd468x60) {
      return "AdMob IAB Banner";
    }
    if (adSize == AdSize.BannerAd728x90) {
      return "AdMob IAB Leaderboard";
    }
    if (adSize.isSmart()) {
      return "AdMob Smart Banner";
    }
    return "AdMob Unknown";
  }

  @Override
  public AdUnitConfiguration optimizedForSpace(Size2 size) {
    Size2 finalSize = getAdSizeInDp();
    // Options are rebuilt from this unit's own dp size, so the result keeps the current width and
    // height.
    return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithSize(finalSize));
  }

  @Override
  public MediatorAdUnitConfiguration reconfigureWithName(String name) {
    // Keeps the current show rate, soft timeout and fixed size, replacing only the name.
    AdUnitOptions options = new AdUnitOptions(name, getShowRate(), getSoftTimeoutSeconds(), getFixedSizeDp());
    return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, options);
  }

  @Override
  public AdUnitConfiguration reconfigureWithShowRate(float showRate, int softTimeoutSeconds) {
    return new AdMobBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, softTimeoutSeconds));
  }

  public static class AdSize {

    public static final AdSize BannerAd320x50 = new AdSize(320, 50);

    public static final AdSize BannerAd468x60 = new AdSize(468, 60);

    public static final AdSize BannerAd728x90 = new AdSize(728, 90);

    private final int width;

    private final int height;

    private final boolean smart;

    private AdSize(int width, int height) {
      this(width, height, false);
    }

    private AdSize(int width, int height, boolean smart) {
      this.width = width;
      this.height = height;
      this.smart = smart;
    }

    public int getHeight() {
      return height;
    }

    public int getWidth() {
      return width;
    }

    public boolean isSmart() {
      return smart;
    }
  }

}
