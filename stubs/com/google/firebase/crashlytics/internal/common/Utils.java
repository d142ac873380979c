// Stand-in for Firebase Crashlytics' Utils (com.google.firebase:firebase-crashlytics, served as 18.4.3 and 19.3.0, but the static a(latch, task) the app calls is there only as the private lambda$awaitEvenIfOnMainThread$...; Crashlytics itself cannot run here, see FirebaseCrashlytics): here only the continuation that releases a waiting thread.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {
    }

    /**
     * Run once task has completed, whatever its outcome: releases the thread waiting on latch.
     */
    public static Object a(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
