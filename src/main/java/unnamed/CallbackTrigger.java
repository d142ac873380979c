/*
 * One-method interface, so different holders can be fired through the same call.
 */
package unnamed;

/**
 * Fires a callback held elsewhere, e.g. a fragment's.
 */
public interface CallbackTrigger {
    void notifyCallback();
}
