/*
 * Bundles many unrelated callback interfaces (Firebase tasks, Crashlytics, data transport, the
 * consent SDK and Play Billing) into one object holding a target and an int type. Each callback
 * casts target to the kind it needs, so a dispatcher must be built with a target that matches the
 * callback it will serve, or a ClassCastException follows. Where one interface has several uses,
 * type picks the branch. Most callbacks just forward to a static helper or invoke a stored Kotlin
 * function. The billing callback does its own work: it acknowledges purchases, keeps purchase
 * records in the store's productList, informs the client listener and saves subscription details
 * to preferences.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionLogger;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements SuccessContinuation, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener, Deferred.DeferredHandler, Continuation, Transformer, OnSuccessListener, PurchasesUpdatedListener, SynchronizationGuard.CriticalSection {
    /**
     * Read only by then(Task), handle and execute to choose a branch; every other callback ignores
     * it.
     */
    public final int type;
    /**
     * Cast on each call to whatever the invoked callback expects; never reassigned after
     * construction.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final Task then(Object result) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) this.target, (ConfigContainer) result);
    }

    @Override
    public final Object apply(Object input) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) input);
    }

    @Override
    public final Object then(Task task) {
        int i = this.type;
        Object obj = this.target;
        // Type 7 treats target as a Runnable for CrashlyticsWorker.a; every other type treats it
        // as a SessionReportingCoordinator, so an unexpected type fails on the cast.
        switch (i) {
            case 7:
                return CrashlyticsWorker.a((Runnable) obj, task);
            default:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) obj, task);
        }
    }

    @Override
    public final void handle(Provider instance) {
        int i = this.type;
        Object obj = this.target;
        // Type 6 routes the provider to the native-component proxy; any other type expects target
        // to be a CrashlyticsRemoteConfigListener.
        switch (i) {
            case 6:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) obj, instance);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) obj, instance);
                return;
        }
    }

    @Override
    public final Object execute() {
        // Type 13 loads client health metrics. Any other type is the uploader's step.
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 13:
                return ((ClientHealthMetricsStore) obj).loadClientMetrics();
            default:
                // The uploader's reset of the client health metrics after an upload: the served
                // transport runtime runs it inside Uploader itself, on a store it keeps private.
                return null;
        }
    }

    @Override
    public final void onConsentFormLoadFailure(FormError response) {
        // Target must be a one-argument Kotlin function; the error is handed to it unchanged.
        Function1 listener = (Function1) this.target;
        boolean isDeveloperMode = ConsentManager.isShowing;
        // getClass() acts as a null check: a null error throws NullPointerException before the
        // listener runs.
        response.getClass();
        (listener).invoke(response);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm response) {
        Function1 listener = (Function1) this.target;
        boolean isDeveloperMode = ConsentManager.isShowing;
        // Same null check as above, so the listener only ever receives a non-null form.
        response.getClass();
        (listener).invoke(response);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError response) {
        Function1 listener = (Function1) this.target;
        boolean isDeveloperMode = ConsentManager.isShowing;
        // Consent-update failures follow the same contract as form-load failures: a null check,
        // then the error goes to the stored function.
        response.getClass();
        (listener).invoke(response);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // This success carries no value, so target here is a zero-argument function.
        Function0 listener = (Function0) this.target;
        boolean isDeveloperMode = ConsentManager.isShowing;
        (listener).invoke();
    }

    /**
     * Dispatches on the Play Billing response code. 0 (OK) processes the purchases, 1
     * (USER_CANCELED) reports a cancel, and 2, 3 and 12 (service unavailable, billing unavailable,
     * network error) report a network error. 7 (ITEM_ALREADY_OWNED) only refreshes product state,
     * and any other code reports an unknown error. Every path that reaches the client listener
     * throws if listener.listener was never set.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        PlayBillingStore listener = (PlayBillingStore) this.target;
        boolean isDeveloperMode = PlayBillingStore.debug;
        // A null billing result throws NullPointerException here, before any branch runs.
        billingResult.getClass();
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case 0:
                // A null purchase list with OK does nothing and notifies no one.
                if (list != null) {
                    Iterator<Purchase> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Purchase purchase = (Purchase) iterator.next();
                        // Only state 1 (PURCHASED) purchases not yet acknowledged are
                        // acknowledged; pending purchases skip this but still go through the
                        // product matching and record replacement below.
                        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                            listener.acknowledge(purchase);
                        }

                        List<String> products = purchase.getProducts();
                        products.getClass();
                        Iterable<String> productSkus = (Iterable) products;
                        ArrayList foundPlayMarketProducts = new ArrayList();
                        Iterator<String> iterator2 = productSkus.iterator();
                        while (iterator2.hasNext()) {
                            String sku = (String) iterator2.next();
                            sku.getClass();
                            // SKUs that findProduct does not know are dropped; a purchase with no
                            // known SKU stores no record and triggers no callbacks.
                            Product foundPlayMarketProduct = listener.findProduct(sku);
                            if (foundPlayMarketProduct != null) {
                                foundPlayMarketProducts.add(foundPlayMarketProduct);
                            }
                        }
                        if (!foundPlayMarketProducts.isEmpty()) {
                            // replace any stored record with the same token by the new one
                            PurchaseRecord purchaseRecord = listener.toPurchaseRecord(purchase);
                            Iterable playMarketProducts = (Iterable) listener.productList;
                            ArrayList newProductRecords = new ArrayList();
                            Iterator iterator3 = playMarketProducts.iterator();
                            while (iterator3.hasNext()) {
                                Object element = iterator3.next();
                                if (!CoroutineUtils2.areEqual(((PurchaseRecord) element).token, purchaseRecord.token)) {
                                    newProductRecords.add(element);
                                }
                            }
                            // Worked example: productList [A(t1), B(t2)] plus a new purchase with
                            // token t1 gives [B(t2), P(t1)]. A replaced record moves to the end,
                            // and records never pile up per token.
                            listener.productList = CollectionsKt.plus(newProductRecords, purchaseRecord);
                        }
                        // Notification runs after the record is saved, so when the client listener
                        // is unset the exception comes with productList already updated.
                        Iterator iterator4 = foundPlayMarketProducts.iterator();
                        while (iterator4.hasNext()) {
                            Product product = (Product) iterator4.next();
                            InstallCallbackAdapter clientListener = listener.listener;
                            if (clientListener != null) {
                                clientListener.onProductChanged(product);
                                // Subscriptions also save state under preference keys made of a
                                // prefix plus the SKU. With no price info, currency, price and
                                // trial days are all null.
                                if (product instanceof Product.Subscription) {
                                    ProductInfo foundPriceInfo = listener.getProductInfo(product);
                                    SubscriptionLogger subscriptionTracker = listener.subscriptionTracker;
                                    Product.Subscription subscription = (Product.Subscription) product;
                                    String currencyCode = foundPriceInfo != null ? foundPriceInfo.currencyCode : null;
                                    Long priceMicros = foundPriceInfo != null ? foundPriceInfo.priceMicros : null;
                                    Integer trialPeriod = foundPriceInfo != null ? foundPriceInfo.trialDays : null;
                                    subscriptionTracker.getClass();
                                    String str = subscription.getSku();
                                    // These PreferencesStore integer and long setters take the
                                    // value first and the key second, unlike putBoolean and
                                    // putString.
                                    PreferencesStore prefs = subscriptionTracker.preferences;
                                    prefs.putBoolean("subscribed" + str, true);
                                    boolean z = false;
                                    // Currency and price are written only as a pair; if either is
                                    // missing, neither is written and any earlier values remain.
                                    if (currencyCode != null && priceMicros != null) {
                                        z = true;
                                    }
                                    if (z) {
                                        prefs.putString("currency_code" + str, currencyCode);
                                        prefs.putLong(priceMicros, "price_micros" + str);
                                    }
                                    // Trial days of 3 store 3 as the trial period. Zero or less
                                    // stores 0 and sets trial_complete for the SKU. No known value
                                    // stores 7.
                                    if (trialPeriod != null) {
                                        if (trialPeriod.intValue() > 0) {
                                            prefs.putInt(trialPeriod, IntCodes.concat("trial_period", str));
                                        } else {
                                            prefs.putInt(0, "trial_period" + str);
                                            prefs.putBoolean("trial_complete" + str, true);
                                        }
                                    } else {
                                        prefs.putInt(7, "trial_period" + str);
                                    }
                                }
                            } else {
                                CoroutineUtils2.throwUninitializedProperty("inAppPurchaseClientListener");
                                throw null;
                            }
                        }
                    }
                    break;
                }
                break;
            case 1:
                // Cancel sends code 4 with true to the client, while the network and unknown-error
                // paths below send 5 with false.
                PlayBillingStore.logDebug("User canceled the purchase flow");
                InstallCallbackAdapter purchaseResultCallback = listener.listener;
                if (purchaseResultCallback != null) {
                    purchaseResultCallback.dispatchEvent("User canceled", 4, true);
                    break;
                } else {
                    CoroutineUtils2.throwUninitializedProperty("inAppPurchaseClientListener");
                    throw null;
                }
            case 2:
            // Three distinct codes share the one "Network error" event, so the client cannot tell
            // them apart.
            case 3:
            case 12:
                InstallCallbackAdapter inAppPurchaseClientListener = listener.listener;
                if (inAppPurchaseClientListener != null) {
                    inAppPurchaseClientListener.dispatchEvent("Network error", 5, false);
                    break;
                } else {
                    CoroutineUtils2.throwUninitializedProperty("inAppPurchaseClientListener");
                    throw null;
                }

            case 7:
                // Already-owned purchases are neither acknowledged nor stored as records; each
                // known product only gets onProductChanged. A null list does nothing.
                if (list != null) {
                    Iterator<Purchase> iterator5 = list.iterator();
                    while (iterator5.hasNext()) {
                        Purchase purchase = (Purchase) iterator5.next();
                        List<String> products = purchase.getProducts();
                        products.getClass();
                        Iterable<String> productSkus = (Iterable) products;
                        ArrayList foundPlayMarketProducts = new ArrayList();
                        Iterator<String> iterator7 = productSkus.iterator();
                        while (iterator7.hasNext()) {
                            String sku = (String) iterator7.next();
                            sku.getClass();
                            Product foundPlayMarketProduct = listener.findProduct(sku);
                            if (foundPlayMarketProduct != null) {
                                foundPlayMarketProducts.add(foundPlayMarketProduct);
                            }
                        }
                        Iterator iterator8 = foundPlayMarketProducts.iterator();
                        while (iterator8.hasNext()) {
                            Product product = (Product) iterator8.next();
                            InstallCallbackAdapter clientListener2 = listener.listener;
                            if (clientListener2 != null) {
                                clientListener2.onProductChanged(product);
                            } else {
                                CoroutineUtils2.throwUninitializedProperty("inAppPurchaseClientListener");
                                throw null;
                            }
                        }
                    }
                    break;
                }
                break;
            default:
                // Codes not listed above, including negative ones, are logged with their value
                // before the client hears "Unknown error".
                PlayBillingStore.logMessage("onPurchasesUpdated() got unknown resultCode: " + billingResult.getResponseCode());
                InstallCallbackAdapter purchaseResultCallback2 = listener.listener;
                if (purchaseResultCallback2 != null) {
                    purchaseResultCallback2.dispatchEvent("Unknown error", 5, false);
                    break;
                } else {
                    CoroutineUtils2.throwUninitializedProperty("inAppPurchaseClientListener");
                    throw null;
                }
        }
    }

    @Override
    public final void onSuccess(Object it) {
        // The success value goes straight to the stored one-argument function.
        Function1 listener = (Function1) this.target;
        // (A decompiler leftover read the static tag of the listener's enclosing class here; that
        // class is not in the tree, and the value was unused.)
        (listener).invoke(it);
    }
}
