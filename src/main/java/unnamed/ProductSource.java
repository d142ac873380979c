/*
 * Read-only access to the product store, so ProfileState can list products, look up their prices
 * and read the purchase status without a concrete manager.
 */
package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * What the app's purchase state (ProfileState) reads from the product store: the products, their
 * prices and the purchase status. Every ProductManager is one.
 */
public interface ProductSource {

    List<Product> getProducts();

    /**
     * Null when the store has no details for the product.
     */
    ProductInfo getProductInfo(Product product);

    SubscriptionStatus getStatus();
}
