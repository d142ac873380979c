package unnamed;

/**
 * Shortcuts for analytics reports through the logger held by LogSink.
 */
public final class Analytics2 {
    /**
     * Records a parameterless event with this name, e.g. "BrandNotSet". Dropped when no logger has
     * been set yet.
     */
    public static void report(String name) {
        CrashReporter logger = LogSink.logger;
        if (logger != null) {
            logger.logEvent(name);
        }
    }
}
