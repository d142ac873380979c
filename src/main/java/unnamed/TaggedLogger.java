/*
 * Wraps a CrashReporter, adding the tag to text it forwards and passing properties through
 * unchanged.
 */
package unnamed;

/**
 * A logger that writes to another under a tag: every line and event name is prefixed with
 * "tag: ".
 */
public final class TaggedLogger implements CrashReporter {
    public final CrashReporter logger;
    public final String tag;

    public TaggedLogger(CrashReporter logger, String tag) {
        this.logger = logger;
        this.tag = tag;
    }

    @Override
    public void log(String message) {
        // For example, tag "Billing" and message "started" give the line "Billing: started".
        logger.log(tag + ": " + message);
    }

    @Override
    public void recordException(Throwable throwable) {
        // The exception is first logged as a tagged line, so the tag appears next to the recorded
        // exception.
        logger.log(tag + ": " + throwable);
        logger.recordException(throwable);
    }

    @Override
    public void logEvent(String name) {
        logger.logEvent(tag + ": " + name);
    }

    @Override
    public void setProperty(String key, String value) {
        // Properties are forwarded without the tag.
        logger.setProperty(key, value);
    }
}
