// Stand-in for Firebase Crashlytics' RemoteConfigDeferredProxy (com.google.firebase:firebase-crashlytics, served as 18.4.3 and 19.3.0, but 18.4.3 lacks it and 19.3.0 holds the static a(listener, provider) the app calls only as the private lambda$setupListener$0; Crashlytics itself cannot run here, see FirebaseCrashlytics): Crashlytics' link to Remote Config rollouts.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class RemoteConfigDeferredProxy {

    /**
     * Crashlytics subscribes the listener to the Remote Config rollouts the provider gives. The
     * Remote Config stand-in has no rollouts, so there is nothing to subscribe to.
     */
    public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
    }
}
