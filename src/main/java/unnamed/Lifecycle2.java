/*
 * Contract for objects that report whether they are alive and can be shut down.
 */
package unnamed;

public interface Lifecycle2 {
    boolean isAlive();

    void shutdown();
}
