/*
 * Static entry points for main-screen events; each call reads LogSink.logger at that moment, so
 * nothing is queued for a logger set later. INSTANCE holds no state.
 */
package unnamed;

/**
 * Named analytics events of the main screen, sent through the logger held by LogSink. Events sent
 * before the application has set a logger are dropped.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    /**
     * Records the event under its name. The logger takes names only, so any parameters are written
     * to its log as "name: key=value, ..." next to the event.
     */
    public static void logEvent(String name, AnalyticsParam... params) {
        // Read once into a local, so the event and its parameter line go to the same logger even
        // if LogSink.logger changes meanwhile.
        CrashReporter logger = LogSink.logger;
        if (logger == null) {
            return;
        }
        logger.logEvent(name);
        if (params.length > 0) {
            StringBuilder line = new StringBuilder(name).append(':');
            // Each parameter prints through its toString, e.g. name "Click" with Enabled=true and
            // Level=2 gives "Click: Enabled=true, Level=2".
            for (int i = 0; i < params.length; i++) {
                line.append(i == 0 ? " " : ", ").append(params[i]);
            }
            logger.log(line.toString());
        }
    }

    /**
     * Records a parameterless event under its name.
     */
    public static void send(String name) {
        logEvent(name);
    }

    /**
     * The parameter sent with light clicks: whether the screen light is on after the click.
     */
    public static AnalyticsParam createParam(boolean enabled) {
        return new AnalyticsParam("Enabled", enabled, null);
    }
}
