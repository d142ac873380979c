// Stand-in for Firebase Crashlytics' SessionReportingCoordinator (com.google.firebase:firebase-crashlytics, served as 18.4.3 and 19.3.0, but neither holds the static b(coordinator, task) the app calls; Crashlytics itself cannot run here, see FirebaseCrashlytics).
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public final class SessionReportingCoordinator {

    /**
     * Crashlytics' continuation after a report was sent: whether the send succeeded.
     */
    public static Object b(SessionReportingCoordinator coordinator, Task task) {
        return task.isSuccessful();
    }
}
