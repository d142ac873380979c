/*
 * Extends ProductSource with store operations: a purchase call that needs an Activity, product and
 * product-info lookups, subscription status, a readiness check and a listener setter.
 */
package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

public interface ProductManager extends ProductSource {

    void setListener(InstallCallbackAdapter listener);

    void purchase(Activity owner, Product product);

    ProductInfo getProductInfo(Product product);

    List getProducts();

    SubscriptionStatus getStatus();

    boolean isReady();
}
