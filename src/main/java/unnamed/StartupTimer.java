/*
 * Holds one process-wide timestamp in a mutable static field.
 */
package unnamed;

/**
 * When the application process started, in PlatformUtils.currentTime() milliseconds; zero until
 * the first BaseApplication is constructed.
 */
public final class StartupTimer {
    public static long startTimeMillis;
}
