/*
 * The thread is captured once, when the class loads. Comparing Thread.currentThread() with
 * mainThread tells whether code runs on the main thread.
 */
package com.zenrolio.androidx;

import android.os.Looper;

/**
 * Holds the application's main thread, so callers can check that they run on it.
 */
public final class MainThreadHolder {
    public static final Thread mainThread = Looper.getMainLooper().getThread();

    private MainThreadHolder() {
    }
}
