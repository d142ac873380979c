// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (com.google.firebase:firebase-crashlytics, served as 18.4.3 and 19.3.0, but the app calls a static b(proxy, provider), which neither holds: there it is the private lambda$new$0; and Crashlytics itself cannot run here, see FirebaseCrashlytics): holds the native crash component once it arrives.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class CrashlyticsNativeComponentDeferredProxy {
    public volatile Object availableNativeComponent;

    /**
     * Keeps the component the provider gives.
     */
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.availableNativeComponent = provider.get();
    }
}
