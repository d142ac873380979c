package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The record of purchased products: the skus the store has reported as bought, kept in the app's
 * preferences so that it holds between launches. A product counts as purchased only while its sku
 * is recorded here.
 */
public final class PurchaseRules {
    public static final String KEY = "purchased_products";

    public boolean isPurchased(Product product) {
        return purchasedSkus().contains(product.getSku());
    }

    /**
     * Records the product as purchased.
     */
    public void update(Product product) {
        Set<String> skus = purchasedSkus();
        if (skus.add(product.getSku())) {
            save(skus);
        }
    }

    /**
     * Drops the product from the record, e.g. when the store no longer reports it as owned.
     */
    public void removePurchase(Product product) {
        Set<String> skus = purchasedSkus();
        if (skus.remove(product.getSku())) {
            save(skus);
        }
    }

    private static Set<String> purchasedSkus() {
        LinkedHashSet<String> skus = new LinkedHashSet<>();
        String stored = BaseApplication.getComponent().getString(KEY, "");
        for (String sku : stored.split(",")) {
            if (!sku.isEmpty()) {
                skus.add(sku);
            }
        }
        return skus;
    }

    /**
     * Play product ids hold no commas, so the skus are kept as one comma-separated string.
     */
    private static void save(Set<String> skus) {
        BaseApplication.getComponent().putString(KEY, String.join(",", skus));
    }
}
