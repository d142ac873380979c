/*
 * Like Runnable, except that run may throw checked exceptions.
 */
package unnamed;

/**
 * A step of a network request that may throw, checked exceptions included; the runner that
 * executes it reports a thrown exception as the request's failure.
 */
public interface IoRunnable {
    void run() throws Exception;
}
