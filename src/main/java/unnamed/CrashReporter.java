/*
 * Abstracts where diagnostics go, so the exception handler and LogSink write through one
 * interface; DebugLogger implements it for logcat.
 */
package unnamed;

/**
 * One destination for the app's diagnostics: log lines, recorded exceptions, named events and
 * user properties. The exception handler and LogSink hold one of these.
 */
public interface CrashReporter {
    /**
     * Writes a line to the diagnostic log, e.g. the tag of a tolerated crash.
     */
    void log(String message);

    void recordException(Throwable throwable);

    /**
     * Records a named event that has no parameters.
     */
    void logEvent(String name);

    void setProperty(String key, String value);
}
