// Stand-in for Google Play Billing's ConsumeResponseListener (com.android.billingclient:billing is served, but its client only talks to the Play Store's billing service, which can't run here).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
