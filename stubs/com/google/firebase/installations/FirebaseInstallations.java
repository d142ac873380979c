// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not served): there is no installation service to register with, so the registration step does nothing.
package com.google.firebase.installations;

public final class FirebaseInstallations {

    /**
     * The SDK's background registration or token refresh of this installation.
     */
    public static void c(FirebaseInstallations installations) {
    }
}
