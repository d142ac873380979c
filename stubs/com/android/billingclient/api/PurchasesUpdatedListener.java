// Stand-in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient:billing, not served): told how a purchase flow ended.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /**
     * purchases is null when the flow ended without a purchase.
     */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
