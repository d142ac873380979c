/*
 * Callback that receives each new Location from a location provider.
 */
package com.zenrolio.foundation.advertising.location;

public interface ILocationListener {
    void onLocationChanged(Location location);
}
