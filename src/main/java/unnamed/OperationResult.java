/*
 * Three possible outcomes of an operation: success, error or cancellation.
 */
package unnamed;

public enum OperationResult {
    SUCCEEDED,
    ERROR,
    CANCELLED;
}
