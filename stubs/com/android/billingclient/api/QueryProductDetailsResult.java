// Stand-in for Google Play Billing's QueryProductDetailsResult (com.android.billingclient:billing 8 is served, but its client only talks to the Play Store's billing service, which can't run here): the details found for a query.
package com.android.billingclient.api;

import java.util.List;

/**
 * Only the found details are kept; Play Billing 8 also lists the products it could not fetch.
 */
public final class QueryProductDetailsResult {
    private final List<ProductDetails> productDetailsList;

    QueryProductDetailsResult(List<ProductDetails> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
