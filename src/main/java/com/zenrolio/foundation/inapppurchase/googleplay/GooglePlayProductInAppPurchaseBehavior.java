/*
 * Keeps each configured in-app sku's state in step with the Play billing store and runs purchases
 * through it. initialize() builds billingClient with handlePurchasesUpdated as its purchase
 * listener and ties it to the lifecycle; one callback connects with this object as listener, so
 * a(g_2) runs querySkuDetails on success. The details callback refills skuDetailsMap and then
 * calls queryPurchases, which marks each sku revoked, restored or available. purchase() launches a
 * flow only after details are loaded, and its outcome returns through handlePurchasesUpdated.
 */
package com.zenrolio.foundation.inapppurchase.googleplay;

import androidx.lifecycle.c_2;

import app.common.foundation.market.inapp.PurchaseError;
import app.common.foundation.market.inapp.PurchaseSettings;
import app.common.foundation.platform.PlatformServices;
import com.android.billingclient.api.a;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.i;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.zenrolio.foundation.android.market.InAppPurchaseBehavior;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("WeakerAccess")
public abstract class GooglePlayProductInAppPurchaseBehavior extends InAppPurchaseBehavior implements e_2 {

    /**
     * Static, so it applies to every instance; when false, purchases are still reported completed
     * but never acknowledged here.
     */
    public static boolean acknowledgePurchases = true;

    /**
     * Assigned only in initialize(), which every other use relies on having run first.
     */
    private d_2 billingClient;
    /**
     * Set on the first successful details query and never cleared; a later failed query keeps it
     * true along with the old map contents.
     */
    private boolean skuDetailsLoaded;

    /**
     * Keyed by the string each details object returns from a(); restorePurchase, makeSkuAvailable
     * and purchase treat a missing key as an unknown sku.
     */
    private Map<String, l> skuDetailsMap = new HashMap<>();

    public GooglePlayProductInAppPurchaseBehavior(PurchaseSettings settings) {
        super(settings);
    }

    private void queryPurchases() {
        // Synchronous; any code other than 0 only logs and leaves every sku's state as it was.
        i.a result = billingClient.a("inapp");

        if (result.c() == 0) {
            Set<String> purchasedSkus = new HashSet<>();
            for(i purchase : result.b()) {
                purchasedSkus.add(purchase.e());
            }

            // Example: skus x, y, z with the store owning y and x owned locally: x is revoked, y
            // goes to restorePurchase, z to makeSkuAvailable; the test sku, owned locally but
            // absent from the store, falls to makeSkuAvailable instead.
            for (String sku : getSkus()) {
                // owned locally but no longer among the store's purchases
                if (isPurchased(sku) && !purchasedSkus.contains(sku) && !"android.test.purchased".equals(sku)) {
                    onPurchaseRevoked(sku);
                } else if (purchasedSkus.contains(sku)) {
                    restorePurchase(sku);
                } else {
                    makeSkuAvailable(sku);
                }
            }
        } else {
            PlatformServices.getInstance().getLogger().error("Failed to query purchases, resultCode: " + result.c());
        }
    }

    private void querySkuDetails() {
        m.b_2 skuDetailsParamsBuilder = m.c();
        skuDetailsParamsBuilder.a(getSkus());
        skuDetailsParamsBuilder.a("inapp");

        // Asynchronous; queryPurchases runs even when details failed, so restore and availability
        // then depend on what the map held before.
        billingClient.a(skuDetailsParamsBuilder.a(), (billingResult, skuDetailsList) -> {
            if (billingResult.a() == 0) {
                skuDetailsLoaded = true;
                skuDetailsMap.clear();
                for (l skuDetails : skuDetailsList) {
                    skuDetailsMap.put(skuDetails.a(), skuDetails);
                }
            } else {
                PlatformServices.getInstance().getLogger().error("Failed to query SKU details, resultCode: " + billingResult.a());
            }
            queryPurchases();
        });
    }

    /**
     * A sku the store lists but with no loaded details is logged, not reported as restored.
     */
    private void restorePurchase(String sku) {
        if (skuDetailsMap.containsKey(sku)) {
            onPurchaseRestored(sku);
            log("Sku purchasing was restored: " + sku);
        } else {
            log("Sku: " + sku + " wasn't purchased.");
        }
    }

    private void makeSkuAvailable(String s) {
        if (skuDetailsMap.containsKey(s)) {
            onProductAvailable(s);
            log("Sku is available for purchasing: " + s);
        } else {
            log("Details for sku: " + s + " are missing.");
        }
    }

    @Override
    public void c() {
        log("Disconnected from service");
    }

    @Override
    protected void initialize() {
        d_2.b_2 builder = d_2.a(activity);
        builder.b();
        // Every purchase result, including flows started in purchase(), arrives at
        // handlePurchasesUpdated.
        builder.a(GooglePlayProductInAppPurchaseBehavior.this::handlePurchasesUpdated);
        billingClient = builder.a();
        lifecycleOwner.getLifecycle().a(new c_2() {
            @Override
            public void a(androidx.lifecycle.l owner) {
                // Refreshes details and purchases only if billingClient.b() reports true;
                // otherwise the connection started in b() brings them in.
                if (billingClient.b()) {
                    querySkuDetails();
                }
            }

            @Override
            public void b(androidx.lifecycle.l owner) {
                billingClient.a(GooglePlayProductInAppPurchaseBehavior.this);
            }

            @Override
            public void e(androidx.lifecycle.l owner) {
                // Ends the client, unregisters this observer so it fires no more, then releases
                // the behaviour.
                billingClient.a();
                owner.getLifecycle().b(this);
                GooglePlayProductInAppPurchaseBehavior.this.release();
            }
        });
    }

    private void handlePurchasesUpdated(g_2 billingResult, List<i> list) {
        if (billingResult.a() == 0) {
            if (list != null) {
                for (i purchase : list) {
                    // Only purchases whose b() is 1 and f() is false are acknowledged,
                    // asynchronously; a failed acknowledgement is logged twice and changes nothing
                    // else.
                    if (purchase.b() == 1 && !purchase.f() && acknowledgePurchases) {
                        a.b_2 acknowledgePurchase = a.c();
                        acknowledgePurchase.a(purchase.c());
                        a params = acknowledgePurchase.a();
                        billingClient.a(params, acknowledgeResult -> {
                            if (acknowledgeResult.a() != 0) {
                                PlatformServices.getInstance().getLogger().error("Failed to acknowledge purchase, status code: " + acknowledgeResult.a());
                                PlatformServices.getInstance().getLogger().error(new RuntimeException("Failed to acknowledge purchase"));
                            }
                        });
                    }

                    // Runs for every listed purchase, whatever its b() state, without waiting for
                    // acknowledgement.
                    onPurchaseCompleted(purchase.e());
                }
            }
        } else if (billingResult.a() == 7) {
            if (list != null) {
                for (i purchase : list) {
                    onPurchaseRestored(purchase.e());
                }
            }
        } else if (billingResult.a() == 1) {
            // Code 1 only logs; no error callback follows.
            log("User canceled the purchase flow");
        } else if (billingResult.a() == 3 ||
                billingResult.a() == 2) {
            onPurchaseError(PurchaseError.ConnectionError);
        } else {
            PlatformServices.getInstance().getLogger().error("onPurchasesUpdated() got unknown resultCode: " + billingResult.a());
            onPurchaseError(PurchaseError.AppNotPurchasedError);
        }
    }

    @Override
    public void a(g_2 billingResult) {
        // Only code 0 goes on to load details; other codes are logged and nothing retries.
        if (billingResult.a() == 0) {
            log("Connected to service");
            querySkuDetails();
        } else {
            PlatformServices.getInstance().getLogger().error("onBillingSetupFinished() got unknown resultCode:" + billingResult.a());
        }
    }

    @Override
    public void purchase(String sku) {
        if (billingClient.b()) {
            // A ready client without loaded details still gets ConnectionError, the same as a
            // client that is not ready.
            if (skuDetailsLoaded) {
                l skuDetails = skuDetailsMap.get(sku);
                if (skuDetails == null) {
                    // no details were loaded for the requested sku
                    PlatformServices.getInstance().getLogger().error(new RuntimeException("Trying to purchase unknown sku: " + sku));
                    onPurchaseError(PurchaseError.AppNotPurchasedError);
                } else {
                    com.zenrolio.foundation.android.ApplicationDelegate.getInstance().notifyPurchaseFlowStarting();
                    f_2.b_2 flowParamsBuilder = f_2.j();
                    flowParamsBuilder.a(skuDetails);
                    f_2 flowParams = flowParamsBuilder.a();
                    billingClient.a(activity, flowParams);
                }
            } else {
                onPurchaseError(PurchaseError.ConnectionError);
            }
        } else {
            onPurchaseError(PurchaseError.ConnectionError);
        }
    }
}
