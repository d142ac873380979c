/*
 * Implements IAdUnitDisplay by forwarding each call to the ad unit itself, passing the animation
 * flag through unchanged when hiding.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnit;

public class SimpleAdUnitDisplay implements IAdUnitDisplay
{
	///#region IAdUnitDisplay implementation

	@Override
	public void hide(final IAdUnit adUnit, boolean animated)
	{
		adUnit.hideAd(animated);
	}

	@Override
	public void show(final IAdUnit adUnit)
	{
		adUnit.showAd();
	}

	///#endregion
}
