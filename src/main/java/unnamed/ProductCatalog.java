/*
 * Holds three caller-built views of what is for sale: the full list, the one ads-removal product
 * and the premium-unlocking list; the constructor stores them as given.
 */
package unnamed;

import com.zenrolio.foundation.applicationmanagement.market.Product;

import java.util.List;

/**
 * The products the app sells: all of them, the one that removes ads, and those that unlock
 * premium.
 */
public final class ProductCatalog {
    public final List<Product> products;
    public final Product noAdsProduct;
    public final List<Product> premiumProducts;

    public ProductCatalog(List<Product> products, Product noAdsProduct, List<Product> premiumProducts) {
        this.products = products;
        this.noAdsProduct = noAdsProduct;
        this.premiumProducts = premiumProducts;
    }
}
