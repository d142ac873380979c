// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, served as 18.4.3 and 19.3.0, but its getInstance needs an initialized FirebaseApp with the project's keys and a Crashlytics build id, which the tree does not hold, and the app calls it at start (AppLoggerConfig); tried and failed: 19.3.0 needs firebase-common 21 where messaging brings 20.0.0, and neither version holds the members the app's dispatchers call, see the stand-ins beside this one): nothing is uploaded; log lines, keys and recorded exceptions go to logcat under the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * Lines and keys are only printed here; Crashlytics keeps them and sends them with the next
     * crash or non-fatal report.
     */
    public void log(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "Recorded exception", throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.d("FirebaseCrashlytics", "Custom key " + key + "=" + value);
    }
}
