/*
 * Declares a receiver for status text on ad preparation and display; every report names an ad
 * type, and four of the six methods also take an ad name.
 */
package com.zenrolio.foundation.advertising.mediation;

public interface IAdDiagnostics
{
	enum AdType {
		INTERSTITIAL,
		BANNER,
		NATIVE
	}

	void beginPreparingAd(final AdType adType);

	void setAdProviderFailedStatus(final AdType adType, final String adName, String error);

	void setAdProviderStatus(
		final AdType adType,
		final String adName, String providerName,
		String status);

	void setAdSearchStatus(final AdType adType, final String adName, String status);

	void setAdSequencerStatus(final AdType adType, String status);

	void setCurrentlyDisplayingAd(final AdType adType, final String adName, String providerName);
}
