package unnamed;

/**
 * Process-wide holder of the app's logger. The application sets it in onCreate; until then it is
 * null.
 */
public final class LogSink {
    public static volatile CrashReporter logger;

    public static void setLogger(CrashReporter newLogger) {
        logger = newLogger;
    }
}
