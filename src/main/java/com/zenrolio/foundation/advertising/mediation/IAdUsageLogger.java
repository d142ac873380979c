/*
 * Declares a logger for ad usage events: five methods take the IAdUnitLogic the event concerns,
 * while others mark the start and end of ad initialization or record errors.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

public interface IAdUsageLogger
{
	void logAdDisplayed(final IAdUnitLogic adUnit);

	void logAdExpanded(final IAdUnitLogic adUnit, final String clickedUrl);

	void logAdFailed(final IAdUnitLogic adUnit, final String error);

	void logAdLoaded(final IAdUnitLogic adUnit, final String reason);

	void logAdMissedCycle();

	void logAdRequested(final IAdUnitLogic adUnit);

	void logEndInitializeAds();

	void logInternalError(final String text, final Throwable e);

	void logStartInitializeAds();

	/**
	 * Records an AdStatus for one provider within the named ad.
	 */
	void logUpdateMediatedProviderStatus(
		final String adName,
		final String providerName,
		final AdStatus adStatus
	);

	void pause();
}
