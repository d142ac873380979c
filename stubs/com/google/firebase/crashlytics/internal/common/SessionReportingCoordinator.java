// Stand-in for Firebase Crashlytics' SessionReportingCoordinator (com.google.firebase:firebase-crashlytics, not served).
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
