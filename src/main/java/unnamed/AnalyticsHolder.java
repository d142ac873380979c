/*
 * logger is the same object as AnalyticsLogger.instance, not a separate one.
 */
package unnamed;

/**
 * Holds the app's analytics logger.
 */
public final class AnalyticsHolder {
    public static final AnalyticsLogger logger = AnalyticsLogger.instance;

    private AnalyticsHolder() {
    }
}
