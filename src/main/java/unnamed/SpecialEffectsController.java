/*
 * A one-method interface that flushes a container's queued fragment effects when called.
 */
package unnamed;

/**
 * Runs the queued enter/exit effects of the fragments of one container (fragment's
 * SpecialEffectsController, package private there); DispatchRunnable2 kind 9 runs them.
 */
public interface SpecialEffectsController {
    void executePendingOperations();
}
