/*
 * An immutable holder for one purchase: every field is set once in the constructor, and toString
 * is the only behaviour it adds.
 */
package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * One purchase as the product manager keeps it: the catalog products it covers and Play's purchase
 * data. token is Play's purchase token, which identifies the purchase.
 */
public final class PurchaseRecord {
    /**
     * A list, as one purchase can cover several products.
     */
    public final List<Product> products;
    public final long purchaseTime;
    public final String orderId;
    public final boolean autoRenewing;
    public final String token;
    public final int quantity;
    /**
     * The purchase's state, e.g. PENDING until payment completes.
     */
    public final PurchaseState state;

    public PurchaseRecord(List<Product> products, long purchaseTime, String orderId, boolean autoRenewing, String token,
                          int quantity, PurchaseState state) {
        this.products = products;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.autoRenewing = autoRenewing;
        this.token = token;
        this.quantity = quantity;
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; products prints through the list's own toString
        // and state by its enum name.
        return "PurchaseRecord(products=" + products + ", purchaseTime=" + purchaseTime + ", orderId=" + orderId
                + ", autoRenewing=" + autoRenewing + ", token=" + token + ", quantity=" + quantity + ", state=" + state + ")";
    }
}
