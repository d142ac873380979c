/*
 * Callbacks through which ProfileState reports store events. The restore and revoke callbacks have
 * empty defaults, so a listener only has to implement the products, purchase and error callbacks.
 * ProfileState's addListener may call onProductsLoaded or onPurchaseError right at registration,
 * before any store event.
 */
package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * Listener of the app's purchases (ProfileState.listeners): the store's products and prices, a
 * completed or failed purchase, and purchases that a sync restored or revoked.
 */
public interface ProfileListener {

    /**
     * products holds a ProductInfo for each product the store has details for.
     */
    void onProductsLoaded(List products);

    void onPurchaseCompleted(Product product);

    /**
     * message says what failed; reasonCode is one of the store's failure codes (1 connection, 2
     * query, 4 cancelled, 5 purchase); userCancelled is true when the user left the purchase flow.
     */
    void onPurchaseError(String message, int reasonCode, boolean userCancelled);

    /**
     * A product the store reports as owned again, e.g. bought on another device.
     */
    default void onPurchaseRestored(Product product) {
    }

    /**
     * A product recorded as purchased that the store no longer reports as owned.
     */
    default void onPurchaseRevoked(Product product) {
    }
}
