/*
 * Declares how an ad unit is shown or hidden, with optional animation when hiding.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnit;

public interface IAdUnitDisplay
{
	void hide(final IAdUnit adUnit, boolean animated);

	void show(final IAdUnit adUnit);
}
