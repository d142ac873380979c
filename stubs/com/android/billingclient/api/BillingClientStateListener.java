// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient:billing is served, but its client only talks to the Play Store's billing service, which can't run here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
