/*
 * Holds the process-wide crash reporter in a volatile static field and forwards logs, events and
 * exceptions to it. Each method reads the field into a local once, so a reporter set on another
 * thread between the check and the call cannot lead to a null dereference. Before setLogger runs,
 * every call is silently dropped.
 */
package unnamed;

/**
 * Process-wide holder of the app's logger. The application sets it in onCreate; until then it is
 * null.
 */
public final class LogSink {
    /**
     * The forwarding methods are instance methods, so callers go through INSTANCE while the
     * reporter itself is static.
     */
    public static final LogSink INSTANCE = new LogSink();

    public static volatile CrashReporter logger;

    public static void setLogger(CrashReporter newLogger) {
        logger = newLogger;
    }

    /**
     * Reports a tolerated failure under its code, e.g. "MR-759": the code is written to the log and
     * the exception recorded. Dropped when no logger has been set yet.
     */
    public void log(String code, Throwable error) {
        CrashReporter current = logger;
        if (current != null) {
            current.log(code);
            current.recordException(error);
        }
    }

    /**
     * Sends an analytics event to the logger: its name as an event, and its parameters (if any) as
     * a "name: key=value, ..." log line. Dropped when no logger has been set yet.
     */
    public void log(AnalyticsEvent event) {
        CrashReporter current = logger;
        if (current == null) {
            return;
        }
        current.logEvent(event.name);
        // An event without parameters is recorded only as an event, with no log line.
        if (!event.params.isEmpty()) {
            // For example, an event named share with two parameters whose text is a=1 and b=2
            // gives the line "share: a=1, b=2".
            StringBuilder line = new StringBuilder(event.name).append(':');
            for (int i = 0; i < event.params.size(); i++) {
                line.append(i == 0 ? " " : ", ").append(event.params.get(i));
            }
            current.log(line.toString());
        }
    }

    /**
     * The same as log(event).
     */
    public void logEvent(AnalyticsEvent event) {
        log(event);
    }

    /**
     * Writes a line to the log. Dropped when no logger has been set yet.
     */
    public void log(String message) {
        CrashReporter current = logger;
        if (current != null) {
            current.log(message);
        }
    }

    /**
     * Records a failure that was handled, without a code. Dropped when no logger has been set yet.
     */
    public void reportError(Throwable error) {
        CrashReporter current = logger;
        if (current != null) {
            current.recordException(error);
        }
    }
}
