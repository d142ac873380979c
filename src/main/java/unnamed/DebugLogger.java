/*
 * Implements CrashReporter by writing each call to logcat, and also keeps every named event in
 * recentEvents.
 */
package unnamed;

import android.util.Log;

import com.zenrolio.foundation.analytics.Event2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Writes everything to logcat under the tag "DebugLogger". Added only while the debug menu is
 * enabled.
 */
public final class DebugLogger implements CrashReporter {
    public static final String TAG = "DebugLogger";

    /**
     * The events logged in this process, oldest first, for the debug menu's session events list.
     * Written from any thread, so reads see a consistent snapshot.
     */
    public static final List<Event2> recentEvents = new CopyOnWriteArrayList<>();

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void recordException(Throwable throwable) {
        // The throwable goes in as Log's third argument, so logcat prints its stack trace.
        Log.e(TAG, "Exception", throwable);
    }

    @Override
    public void logEvent(String name) {
        Log.d(TAG, "Event: " + name);
        // Only logEvent adds to recentEvents; log lines, exceptions and properties reach logcat
        // alone.
        recentEvents.add(new Event2(name));
    }

    @Override
    public void setProperty(String key, String value) {
        Log.d(TAG, "Property: " + key + "=" + value);
    }
}
