/*
 * Relays StoreClient callbacks into PurchaseManager state and its purchaseListeners. A setup
 * result may mark the connection failed and is forwarded as an error. A purchase is saved and
 * announced. A loaded inventory is reconciled product by product against stored purchases and the
 * store's owned ids, then all listeners are notified.
 */
package com.zenrolio.foundation.android.market;

import com.zenrolio.foundation.applicationmanagement.market.MarketListener;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.ProductIdentifier;
import com.zenrolio.foundation.applicationmanagement.market.PurchaseError;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

import java.util.List;

public final class ProductStoreListener implements StoreListener {
    public final PurchaseManager store;
    public ProductStoreListener(PurchaseManager store) {
        this.store = store;
    }
    @Override
    public void onSetupResult(PurchaseError purchaseError) {
        // The connection is marked failed only when the listeners list, which holds products, is
        // empty at setup time.
        if (this.store.listeners.isEmpty()) {
            this.store.connectionFailed = true;
        }
        for (MarketListener marketListener : this.store.purchaseListeners) {
            marketListener.onError(purchaseError);
        }
    }

    @Override
    public void onProductPurchased(ProductIdentifier productIdentifier) {
        this.store.storage.savePurchase(productIdentifier);
        for (MarketListener marketListener : this.store.purchaseListeners) {
            marketListener.onPurchased(productIdentifier);
        }
    }

    @Override
    public void onInventoryLoaded(List<? extends ProductIdentifier> list, List<String> list2) {
        this.store.connectionFailed = false;
        PurchaseManager purchaseManager = this.store;
        // Cleared so the list is rebuilt from this inventory alone.
        purchaseManager.listeners.clear();
        for (Product product : purchaseManager.products) {
            // A product stored as bought but missing from the owned ids is removed, reported as
            // failed and listed. The test id is skipped, so it keeps its stored purchase.
            if (purchaseManager.storage.isPurchased(product) && !list2.contains(product.productId)) {
                if ("android.test.purchased".equals(product.productId))
                    continue;
                purchaseManager.storage.removePurchase(product);
                for (MarketListener marketListener : purchaseManager.purchaseListeners) {
                    marketListener.onPurchaseFailed(product);
                }
                purchaseManager.listeners.add(product);
            } else if (list2.contains(product.productId)) {
                if (!purchaseManager.storage.isPurchased(product)) {
                    purchaseManager.storage.savePurchase(product);
                    for (MarketListener marketListener2 : purchaseManager.purchaseListeners) {
                        marketListener2.onAlreadyPurchased(product);
                    }
                }
            } else if (list.contains(product)) {
                purchaseManager.listeners.add(product);
            } else {
                PlatformSpecific.getInstance().getAnalytics().log("Found unknown sku: " + product.productId + ' ');
            }
        }
        // Listeners are notified once, after every product has been reconciled.
        this.store.notifyListeners(this.store.purchaseListeners);
    }
}
