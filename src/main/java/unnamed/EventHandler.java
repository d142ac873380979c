/*
 * Callback interface for an action that takes no arguments, run through handle.
 */
package unnamed;

/**
 * Handles an event that needs no arguments.
 */
public interface EventHandler {
    void handle();
}
