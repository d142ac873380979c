/*
 * Declares a single callback that is handed an AdStatus on each update.
 */
package com.zenrolio.foundation.advertising.mediation;

public interface IAdProviderStatusListener
{
	void onStatusUpdate(AdStatus adStatus);
}
