/*
 * Describes a banner ad unit for one provider by pairing an ad unit id and options with one of
 * four size kinds. It maps that kind to a dp size and to a readable id. selectBestSize picks a
 * kind from a measured size, and reconfigureWithShowRate copies the unit with new options built
 * from a show rate.
 */
package com.zenrolio.foundation.advertising.admob.adapter.facebook;

import geometry.AdSizeDp;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitOptions;
import com.zenrolio.foundation.advertising.configuration.AdUnitProvider;

@AdUnitProvider(name = "Facebook")
public class FacebookBannerAdUnitConfiguration extends AdUnitConfiguration {

	public enum AdSize {
		Banner320x50,
		BannerHeight50,
		BannerHeight90,
		BannerInterstitial;
	}

	private final AdSize adSize;

	public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize, AdUnitOptions options) {
		super(adUnitId, options);
		// Rejecting null here lets the switch and the comparisons below rely on a set value.
		if (adSize == null) throw new UnsupportedOperationException("Cannot have null ad size");
		this.adSize = adSize;
	}

	public FacebookBannerAdUnitConfiguration(String adUnitId, AdSize adSize) {
		this(adUnitId, adSize, AdUnitOptions.Default);
	}

	private AdSizeDp getAdSizeInDp() {
		switch (adSize) {
			case Banner320x50: return AdUnitConfiguration.ADSIZE_320x50;
			// Both 50-high kinds map to the same 320x50 dp size. BannerInterstitial falls to
			// default and yields null, so callers of getActualAdSize must handle null.
			case BannerHeight50: return AdUnitConfiguration.ADSIZE_320x50;
			case BannerHeight90: return AdUnitConfiguration.ADSIZE_600x90;
			default: return null;
		}
	}

	@Override
	public AdSizeDp getActualAdSize() {
		return getAdSizeInDp();
	}

	public AdSize getAdSize() {
		return adSize;
	}

	@Override
	public String getId() {
		// Every constant has its own branch and the constructor rejects null, so the fallback
		// string at the end is not reached.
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
	public AdUnitConfiguration reconfigureWithShowRate(float showRate, int id) {
		// The ad unit id and size are kept; only the options are rebuilt.
		return new FacebookBannerAdUnitConfiguration(getAdUnitId(), adSize, reconfigureWithOptions(showRate, id));
	}

	/**
	 * Only the height is checked. A height of 90.0 dp or more gives BannerHeight90, while 89.5
	 * gives BannerHeight50. Banner320x50 and BannerInterstitial are never returned, and a null
	 * argument throws.
	 */
	public static AdSize selectBestSize(final AdSizeDp adSize) {
		if (adSize.height >= 90.0F) {
			return AdSize.BannerHeight90;
		}
		return AdSize.BannerHeight50;
	}
}
