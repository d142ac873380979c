// Stand-in for Firebase Crashlytics' CrashlyticsRemoteConfigListener (com.google.firebase:firebase-crashlytics, served as 18.4.3 and 19.3.0, but 18.4.3 lacks it, and in 19.3.0 it is tied to RemoteConfigDeferredProxy, whose member the app calls is not there; Crashlytics itself cannot run here, see FirebaseCrashlytics).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
