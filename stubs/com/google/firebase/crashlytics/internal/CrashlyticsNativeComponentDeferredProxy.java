// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (com.google.firebase:firebase-crashlytics, not served): holds the native crash component once it arrives.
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
