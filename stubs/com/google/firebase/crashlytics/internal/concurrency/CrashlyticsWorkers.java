// Stand-in for Firebase Crashlytics' CrashlyticsWorkers (com.google.firebase:firebase-crashlytics, served as 18.4.3 and 19.3.0, but 18.4.3 lacks it and 19.3.0's Companion has no static a() or c(); Crashlytics itself cannot run here, see FirebaseCrashlytics): only the two thread checks the app calls.
package com.google.firebase.crashlytics.internal.concurrency;

/**
 * Crashlytics runs its work on named worker threads; the checks tell whether the current thread
 * is one of them. No Crashlytics workers run here, so on any app thread both answer false.
 */
public final class CrashlyticsWorkers {

    public static final class Companion {

        /**
         * Whether the current thread is a Crashlytics background worker.
         */
        public static boolean c() {
            return Thread.currentThread().getName().contains("Firebase Background Thread #");
        }

        /**
         * Whether the current thread is a Crashlytics blocking worker.
         */
        public static boolean a() {
            return Thread.currentThread().getName().contains("Firebase Blocking Thread #");
        }
    }
}
