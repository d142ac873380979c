// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing is served, but its client only talks to the Play Store's billing service, which can't run here): it connects, lists the products asked for with stand-in prices, owns nothing, and every purchase flow ends user-cancelled. Only a test's own call (setOwnedPurchasesForTest) makes a purchase owned.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillingClient {
    /** Owned purchases by product type; empty unless a test sets some. */
    private static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test hook, for tests only (the app never calls it): the purchases of productType
     * (ProductType.INAPP or SUBS) that queryPurchasesAsync reports as owned from now on. An empty
     * list owns nothing again.
     */
    public static void setOwnedPurchasesForTest(String productType, List<Purchase> purchases) {
        synchronized (ownedPurchases) {
            ownedPurchases.put(productType, new ArrayList<>(purchases));
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The stand-in service is always there: setup finishes OK.
     */
    public void startConnection(BillingClientStateListener listener) {
        // Marks the client ready as soon as startConnection is called, before the setup callback
        // has run; Play Billing reports ready only once the connection to its service is made.
        // This stub also never calls onBillingServiceDisconnected, which Play Billing calls when
        // that connection is lost.
        ready = true;
        post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    /**
     * The flow opens and the user leaves it without buying: the purchases listener hears
     * USER_CANCELED with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected.");
        }
        // The activity and params are ignored and no purchase screen opens; Play Billing checks
        // the params and shows its own purchase screen.
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow."), null));
        return result(BillingResponseCode.OK, "");
    }

    /**
     * Details for every product asked for: one-time products at 0.99 USD, subscriptions with one
     * monthly base plan at 1.99 USD.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        ArrayList<ProductDetails> details = new ArrayList<>();
        // Every requested id gets details, including ids that match no product set up in the Play
        // Console; Play Billing leaves such ids out of the details and lists them as unfetched
        // products in the result.
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (ProductType.SUBS.equals(product.productType)) {
                ProductDetails.PricingPhase basePhase = new ProductDetails.PricingPhase("$1.99", 1990000L, "USD", "P1M", 0,
                        ProductDetails.RecurrenceMode.INFINITE_RECURRING);
                ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                        "standin-offer:" + product.productId,
                        new ProductDetails.PricingPhases(Collections.singletonList(basePhase)));
                details.add(new ProductDetails(product.productId, product.productType, null, Collections.singletonList(offer)));
            } else {
                details.add(new ProductDetails(product.productId, product.productType,
                        new ProductDetails.OneTimePurchaseOfferDetails("$0.99", 990000L, "USD"), null));
            }
        }
        QueryProductDetailsResult queryResult = new QueryProductDetailsResult(details);
        post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), queryResult));
    }

    /**
     * The owned purchases of the asked type: none, unless a test set some.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (ownedPurchases) {
            List<Purchase> owned = ownedPurchases.get(params.productType);
            purchases = owned == null ? new ArrayList<>() : new ArrayList<>(owned);
        }
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * OK for an owned purchase, which then reads as acknowledged; ITEM_NOT_OWNED for any other
     * token.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        boolean found = false;
        synchronized (ownedPurchases) {
            for (List<Purchase> purchases : ownedPurchases.values()) {
                for (int i = 0; i < purchases.size(); i++) {
                    Purchase purchase = purchases.get(i);
                    if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                        purchases.set(i, acknowledged(purchase));
                        found = true;
                    }
                }
            }
        }
        BillingResult billingResult = found ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        post(() -> listener.onAcknowledgePurchaseResponse(billingResult));
    }

    /**
     * OK for an owned purchase, which is then no longer owned; ITEM_NOT_OWNED for any other token.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean found = false;
        synchronized (ownedPurchases) {
            for (List<Purchase> purchases : ownedPurchases.values()) {
                Iterator<Purchase> iterator = purchases.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getPurchaseToken().equals(params.getPurchaseToken())) {
                        iterator.remove();
                        found = true;
                    }
                }
            }
        }
        BillingResult billingResult = found ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        post(() -> listener.onConsumeResponse(billingResult, params.getPurchaseToken()));
    }

    private static Purchase acknowledged(Purchase purchase) {
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson());
            json.put("acknowledged", true);
            return new Purchase(json.toString(), purchase.getSignature());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    /** Listeners are called on the main thread, as Play Billing calls them. */
    private void post(Runnable callback) {
        mainHandler.post(callback);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        /**
         * The stand-in never loses its service, so there is nothing to reconnect.
         */
        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.oneTimeProducts) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
