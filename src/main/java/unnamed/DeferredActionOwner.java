/*
 * The callback that a kind 1 TaskDispatcher calls to run the held action.
 */
package unnamed;

/**
 * Holds an action that was put off; TaskDispatcher kind 1 runs it when its turn comes.
 */
public interface DeferredActionOwner {
    void runDeferredAction();
}
