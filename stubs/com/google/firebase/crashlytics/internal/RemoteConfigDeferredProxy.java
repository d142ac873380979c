// Stand-in for Firebase Crashlytics' RemoteConfigDeferredProxy (com.google.firebase:firebase-crashlytics, not served): Crashlytics' link to Remote Config rollouts.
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
