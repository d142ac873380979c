/*
 * Sends debug messages to logcat under one fixed tag, and also to the crash reporter held in
 * LogSink.
 */
package unnamed;

import android.util.Log;

/**
 * Debug breadcrumbs of the main screen: written to logcat and to the crash reporter's log, so a
 * crash report shows the steps before it.
 */
public final class LogDispatcher {

    private LogDispatcher() {
    }

    /**
     * A step of the app's own flow, e.g. "Detach preview".
     */
    public static void log(String message) {
        Log.d("Mirror", message);
        write(message);
    }

    /**
     * Adds a line to the crash reporter's log only; dropped before the application sets one.
     */
    public static void write(String message) {
        // The volatile field is read once into a local, so the null check and the call see the
        // same reporter.
        CrashReporter reporter = LogSink.logger;
        if (reporter != null) {
            reporter.log(message);
        }
    }
}
