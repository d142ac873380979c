/*
 * A leveled logcat wrapper with one shared instance at INFO, level checks in log, and
 * tagWithPrefix for building tags. debug and debugWithThrowables make the same call, one with
 * varargs and one with an array. Only the first throwable's stack trace is added to the message.
 */
package unnamed;

import android.util.Log;

/**
 * The log of the app's WorkManager code (work-runtime's Logger): tags get a "WM-" prefix, and
 * messages below INFO are dropped, as in WorkManager's default configuration.
 */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger(Log.INFO);
    /**
     * 3 of logcat's 23 characters go to "WM-", leaving 20 for the tag itself.
     */
    private static final int MAX_PREFIXED_TAG_LENGTH = 23 - 3;

    public final int minimumLevel;

    public WorkLogger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    /**
     * "WM-" and tag, cut so the whole stays within logcat's 23 characters.
     */
    public static String tagWithPrefix(String tag) {
        // A 25-character tag keeps its first 20 characters, giving a 23-character result. A
        // 20-character tag is also cut at 20, so it stays whole.
        return "WM-" + (tag.length() >= MAX_PREFIXED_TAG_LENGTH ? tag.substring(0, MAX_PREFIXED_TAG_LENGTH) : tag);
    }

    public void debug(String tag, String message, Throwable... throwables) {
        log(Log.DEBUG, tag, message, throwables);
    }

    public void debugWithThrowables(String tag, String message, Throwable[] throwables) {
        log(Log.DEBUG, tag, message, throwables);
    }

    public void error(String tag, String message, Throwable... throwables) {
        log(Log.ERROR, tag, message, throwables);
    }

    private void log(int level, String tag, String message, Throwable[] throwables) {
        // With the shared INFO instance, both debug methods return here; only error reaches
        // logcat.
        if (level < this.minimumLevel) {
            return;
        }
        if (throwables != null && throwables.length >= 1) {
            Log.println(level, tag, message + '\n' + Log.getStackTraceString(throwables[0]));
        } else {
            Log.println(level, tag, message);
        }
    }
}
