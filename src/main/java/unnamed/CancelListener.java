/*
 * Callback for cancellation; implementations put their reaction in onCancel, which takes no
 * arguments and returns nothing.
 */
package unnamed;

/**
 * Told when an operation is cancelled.
 */
public interface CancelListener {
    void onCancel();
}
