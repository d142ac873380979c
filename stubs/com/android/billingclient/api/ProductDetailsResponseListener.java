// Stand-in for Google Play Billing's ProductDetailsResponseListener (com.android.billingclient:billing 8, not served).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult);
}
