package com.zenrolio.foundation.advertising.location;

/**
 * Provides async location notification to the location aware ads.
 */
public interface ILocationProvider {
	void requestLocation();

	/**
	 * May return null; NullLocationProvider always returns null.
	 */
	Location getLastLocation();

    void addLocationListener(ILocationListener locationListener);

    void removeLocationListener(ILocationListener locationListener);
}
