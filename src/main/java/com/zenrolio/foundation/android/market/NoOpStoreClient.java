/*
 * StoreClient that does nothing. It always reports not ready and returns null product details. It
 * ignores activity results, queries and purchases, so no StoreListener callback ever comes from
 * it.
 */
package com.zenrolio.foundation.android.market;

import android.app.Activity;
import android.content.Intent;

import com.zenrolio.foundation.applicationmanagement.market.ProductDetails;
import com.zenrolio.foundation.applicationmanagement.market.ProductIdentifier;

import java.util.List;

public class NoOpStoreClient implements StoreClient {

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {}

    @Override
    public ProductDetails getProductDetails(ProductIdentifier productIdentifier) {
        return null;
    }

    @Override
    public void queryProducts(List<? extends ProductIdentifier> list, StoreListener storeListener) {}

    @Override
    public void purchase(Activity activity, ProductIdentifier productIdentifier) {}
}
