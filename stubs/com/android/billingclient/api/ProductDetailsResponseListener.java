// Stand-in for Google Play Billing's ProductDetailsResponseListener (com.android.billingclient:billing 8 is served, but its client only talks to the Play Store's billing service, which can't run here).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult);
}
