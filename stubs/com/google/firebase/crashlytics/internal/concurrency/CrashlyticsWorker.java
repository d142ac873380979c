// Stand-in for Firebase Crashlytics' CrashlyticsWorker (com.google.firebase:firebase-crashlytics, served as 18.4.3 and 19.3.0, but 18.4.3 lacks it and 19.3.0 holds the static a(runnable, task) and b(callable, task) the app calls only as private lambda$submit$... methods; Crashlytics itself cannot run here, see FirebaseCrashlytics).
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class CrashlyticsWorker {

    /**
     * A worker's continuation: runs the submitted work after the previous task, whatever its
     * outcome, and completes with no result.
     */
    public static Object a(Runnable runnable, Task task) {
        runnable.run();
        return Tasks.forResult(null);
    }

    /**
     * A worker's continuation for submitted work with a result: runs callable after the previous
     * task, whatever its outcome, and returns its result; a throw, checked or not, is passed on
     * unchanged and fails the continuation.
     */
    public static Object b(Callable callable, Task task) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw CrashlyticsWorker.<RuntimeException>sneakyThrow(e);
        }
    }

    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
