/*
 * report, track and log all send one parameterless event; buildEvent only builds an AnalyticsEvent
 * and sends nothing, and adTypeName passes the id through unchanged.
 */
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
        // Read once into a local, so the null check and the call use the same logger.
        CrashReporter logger = LogSink.logger;
        if (logger != null) {
            logger.logEvent(name);
        }
    }

    /**
     * The same as report: a parameterless event with this name.
     */
    public static void track(String name) {
        report(name);
    }

    /**
     * The same as report: a parameterless event with this name.
     */
    public static void log(String name) {
        report(name);
    }

    /**
     * An event with this name whose parameters the builder puts, in order.
     */
    public static AnalyticsEvent buildEvent(String name, kotlin.jvm.functions.Function1<? super EventParamsBuilder, ?> builder) {
        EventParamsBuilder params = new EventParamsBuilder();
        // The builder runs here, before the event exists, putting parameters in call order; the
        // event is then built from params.params.
        builder.invoke(params);
        return new AnalyticsEvent(name, params.params);
    }

    /**
     * The "type" value of an ad event: the ad unit's configuration id, as the events report it.
     */
    public static String adTypeName(String id) {
        return id;
    }
}
