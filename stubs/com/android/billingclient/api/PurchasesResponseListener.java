// Stand-in for Google Play Billing's PurchasesResponseListener (com.android.billingclient:billing is served, but its client only talks to the Play Store's billing service, which can't run here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
