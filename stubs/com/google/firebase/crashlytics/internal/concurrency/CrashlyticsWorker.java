// Stand-in for Firebase Crashlytics' CrashlyticsWorker (com.google.firebase:firebase-crashlytics, not served).
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CrashlyticsWorker {

    /**
     * A worker's continuation: runs the submitted work after the previous task, whatever its
     * outcome, and completes with no result.
     */
    public static Object a(Runnable runnable, Task task) {
        runnable.run();
        return Tasks.forResult(null);
    }
}
