package unnamed;

import android.util.Log;

/**
 * Writes everything to logcat under the tag "DebugLogger". Added only while the debug menu is
 * enabled.
 */
public final class DebugLogger implements CrashReporter {
    public static final String TAG = "DebugLogger";

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void recordException(Throwable throwable) {
        Log.e(TAG, "Exception", throwable);
    }

    @Override
    public void logEvent(String name) {
        Log.d(TAG, "Event: " + name);
    }

    @Override
    public void setProperty(String key, String value) {
        Log.d(TAG, "Property: " + key + "=" + value);
    }
}
