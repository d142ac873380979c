// Stand-in for Firebase Crashlytics' Utils (com.google.firebase:firebase-crashlytics, not served): here only the continuation that releases a waiting thread.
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
