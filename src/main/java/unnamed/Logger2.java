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
}
