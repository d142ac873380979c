/*
 * A one-method handle for aborting a single queued fragment effect.
 */
package unnamed;

/**
 * A queued fragment enter/exit effect (fragment's SpecialEffectsController.Operation, package
 * private there); cancelling its signal cancels it (DispatchingCallback.onCancel).
 */
public interface SpecialEffectsOperation {
    void cancel();
}
