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
     * Throws IllegalArgumentException with this message; used where an argument check fails.
     */
    static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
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

    /**
     * A when over a closed set of types met a type it does not list; logged as a warning and the
     * caller goes on with its fallback.
     */
    static void unexpectedBranch() {
        logWarning("Unexpected branch");
    }

    /**
     * Same as unexpectedBranch, for a when over a sealed type.
     */
    static void noWhenBranchMatched() {
        logWarning("No when branch matched");
    }

    /**
     * A state the caller does not expect, logged as a warning; the caller decides what to return.
     */
    static void illegalState(String message) {
        logWarning("Illegal state: " + message);
    }
}
