/*
 * Platform-neutral location with coordinates, altitude, distance and access to a native object.
 */
package com.zenrolio.foundation.advertising.location;

public interface Location {
    float distanceTo(Location l);

    double getAltitude();

    double getLatitude();

    double getLongitude();
    
    <T> T getNativeObject(Class<? extends T> clazz);
}
