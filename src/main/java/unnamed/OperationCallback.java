/*
 * Completion callback: onDone signals success, and onError signals failure with a message.
 */
package unnamed;

public interface OperationCallback {
    void onDone();
    void onError(String error);
}
