package unnamed;

/**
 * Logging sink with four levels, each taking message text plus variable arguments.
 */
public interface Logger2 {
    void debug(String text, Object ... arguments);
    void info(String text, Object ... arguments);
    void warn(String text, Object ... arguments);
    void error(String text, Object ... arguments);

    /**
     * Throws IllegalStateException with this message; used where a state check fails.
     */
    static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Writes a warning line to the app's diagnostic log (the logger LogSink holds); dropped when no
     * logger has been set yet.
     */
    static void logWarning(String message) {
        CrashReporter logger = LogSink.logger;
        if (logger != null) {
            logger.log(message);
        }
    }
}
