/*
 * Both calls act at the moment they are made: setProperty is dropped when no logger is set, and
 * logEvent leaves that decision to LogSink.
 */
package unnamed;

/**
 * Analytics entry point over the logger held by LogSink. Calls made before the application has
 * set a logger are dropped.
 */
public final class AnalyticsLogger {
    public static final AnalyticsLogger instance = new AnalyticsLogger();

    public void setProperty(String key, String value) {
        // Read once, so the null check and the call use the same logger.
        CrashReporter logger = LogSink.logger;
        if (logger != null) {
            logger.setProperty(key, value);
        }
    }

    /**
     * Sends the event with its parameters (see LogSink.logEvent).
     */
    public void logEvent(AnalyticsEvent event) {
        LogSink.INSTANCE.logEvent(event);
    }
}
