// Stand-in for Google Play Billing's PurchasesUpdatedListener (com.android.billingclient:billing is served, but its client only talks to the Play Store's billing service, which can't run here): told how a purchase flow ended.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /**
     * purchases is null when the flow ended without a purchase.
     */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
