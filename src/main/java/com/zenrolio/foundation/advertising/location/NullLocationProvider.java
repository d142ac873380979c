/*
 * Location provider that does nothing: requests and listeners are ignored, and getLastLocation
 * always returns null.
 */
package com.zenrolio.foundation.advertising.location;

public class NullLocationProvider implements ILocationProvider {
    @Override
    public Location getLastLocation() {
        return null;
    }

    @Override
    public void requestLocation() {
    }

    @Override
    public void addLocationListener(ILocationListener ILocationListener) {
    }

    @Override
    public void removeLocationListener(ILocationListener ILocationListener) {
    }
}
