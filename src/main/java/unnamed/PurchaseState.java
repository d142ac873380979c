/*
 * Declared in Play's numeric order, so each ordinal equals the reported state.
 */
package unnamed;

/**
 * State of a purchase as Play Billing reports it (Purchase.PurchaseState 0, 1 and 2).
 */
public enum PurchaseState {
    UNSPECIFIED_STATE,
    PURCHASED,
    PENDING
}
