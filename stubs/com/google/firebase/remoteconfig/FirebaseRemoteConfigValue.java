// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (firebase-config, not served): one config value.
package com.google.firebase.remoteconfig;

/**
 * Firebase's interface also has asBoolean, asLong, asDouble, asByteArray and getSource, which this
 * stub lacks.
 */
public interface FirebaseRemoteConfigValue {
    /** The value as text. */
    String asString();
}
