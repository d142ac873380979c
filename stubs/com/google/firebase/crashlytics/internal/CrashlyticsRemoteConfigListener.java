// Stand-in for Firebase Crashlytics' CrashlyticsRemoteConfigListener (com.google.firebase:firebase-crashlytics, not served).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
