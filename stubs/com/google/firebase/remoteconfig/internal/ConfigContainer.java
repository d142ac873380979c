// Stand-in for Firebase Remote Config's ConfigContainer (com.google.firebase:firebase-config, not served): a set of fetched values; none are fetched here.
package com.google.firebase.remoteconfig.internal;

public final class ConfigContainer {
}
