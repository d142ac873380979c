/*
 * Callbacks from a StoreClient: setup outcome, one completed purchase, and a loaded inventory
 * given as products plus owned id strings.
 */
package com.zenrolio.foundation.android.market;

import com.zenrolio.foundation.applicationmanagement.market.ProductIdentifier;
import com.zenrolio.foundation.applicationmanagement.market.PurchaseError;

import java.util.List;

public interface StoreListener {
    void onInventoryLoaded(List<? extends ProductIdentifier> list, List<String> list2);
    void onProductPurchased(ProductIdentifier productIdentifier);
    void onSetupResult(PurchaseError purchaseError);
}
