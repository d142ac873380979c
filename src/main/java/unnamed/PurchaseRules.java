/*
 * Keeps the purchased skus in one preference string and rebuilds the set from it on every call,
 * with nothing cached in memory. isPurchased only reads; update and removePurchase read, change
 * the set, and write it back through save only when it changed.
 */
package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The record of purchased products: the skus the store has reported as bought, kept in the given
 * preferences (the app's) so that it holds between launches. A product counts as purchased only
 * while its sku is recorded here.
 */
public final class PurchaseRules {
    public static final String KEY = "purchased_products";

    public final PreferencesStore preferences;

    public PurchaseRules(PreferencesStore preferences) {
        this.preferences = preferences;
    }

    public boolean isPurchased(Product product) {
        return purchasedSkus().contains(product.getSku());
    }

    /**
     * Records the product as purchased.
     */
    public void update(Product product) {
        Set<String> skus = purchasedSkus();
        // add returns false for a sku already recorded, so a duplicate causes no write.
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

    private Set<String> purchasedSkus() {
        LinkedHashSet<String> skus = new LinkedHashSet<>();
        String stored = preferences.getString(KEY, "");
        // Empty pieces are skipped: nothing stored gives an empty set, and "a,,b" yields a and b.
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
    private void save(Set<String> skus) {
        // An empty set joins to an empty string, which reads back as no purchases.
        preferences.putString(KEY, String.join(",", skus));
    }
}
