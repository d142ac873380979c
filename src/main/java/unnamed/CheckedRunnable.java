/*
 * Like Runnable, except that run may throw any checked exception, which callers must catch.
 */
package unnamed;

/**
 * A step of a Java Cronet request that may throw; the request turns a throw into its failure.
 */
public interface CheckedRunnable {
    void run() throws Exception;
}
