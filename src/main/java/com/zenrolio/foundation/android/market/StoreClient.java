/*
 * Store backend operations: a readiness check, passing on activity results, product detail lookup,
 * product queries answered through a StoreListener, and starting a purchase from an activity.
 */
package com.zenrolio.foundation.android.market;

import android.app.Activity;
import android.content.Intent;

import com.zenrolio.foundation.applicationmanagement.market.ProductDetails;
import com.zenrolio.foundation.applicationmanagement.market.ProductIdentifier;

import java.util.List;

public interface StoreClient {
    boolean isReady();
    void onActivityResult(int i, int i2, Intent intent);
    ProductDetails getProductDetails(ProductIdentifier productIdentifier);
    void queryProducts(List<? extends ProductIdentifier> list, StoreListener storeListener);
    void purchase(Activity activity, ProductIdentifier productIdentifier);
}
