/*
 * Brings the store's state in line with Play Billing: it connects, fetches product details for
 * in-app and subscription products, then fetches owned purchases of both types and reconciles them
 * with purchases stored locally. Each billing call is suspended through
 * suspendCancellableCoroutine, and the function returns early, leaving later state untouched, if
 * the connection fails or any query reports a nonzero response code. Details refill
 * detailsByProduct; purchased items are acknowledged and recorded in ownedProducts; and
 * subscription trial, renewal and cancellation events are logged under per-sku preference keys.
 * Finally the ProfileState behind the listener revokes, restores or lists products and notifies
 * its listeners.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionPeriods
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun PlayBillingStore.purchaseSyncCoroutine() {

    // byProduct is the store's detailsByProduct map itself. It is cleared and refilled below, but
    // only after both detail queries have succeeded.
    val byProduct = detailsByProduct
    val products = catalog.products

    // A SecurityException while connecting counts as a failed connection
    val connected = suspendCancellableCoroutine<Boolean> { continuation ->
        try {
            // The listener receives this continuation, so the outcome of the connection resumes
            // the suspension through it.
            billingClient.startConnection(MultiTypeListener(this@purchaseSyncCoroutine, continuation))
        } catch (e: SecurityException) {
            // A continuation that was already resumed or cancelled must not be resumed again,
            // because a second resume throws.
            if (continuation.isActive) {
                continuation.resume(false)
            }
            LogSink.INSTANCE.reportError(e)
        }
    }

    // If the connection failed, no query runs and no stored state changes.
    if (!connected) return

    val inAppClass: KClass<*> = Product.Purchase::class
    // The class is fixed, so this when always yields "inapp". The branches map Product.Purchase to
    // the billing type "inapp" and Product.Subscription to "subs".
    val inAppType = when (inAppClass) {
        Product.Purchase::class -> "inapp"
        Product.Subscription::class -> "subs"
        else -> error("Unknown type!")
    }

    // Each catalog Product.Purchase becomes one query entry that uses its sku as the product id.
    val inAppProductList = products.filterIsInstance<Product.Purchase>().map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it.sku)
            .setProductType(inAppType)
            .build()
    }

    // An empty product list skips the billing call and counts as success with no details. Null
    // marks a failed query.
    val inAppDetails: List<ProductDetails>? = if (inAppProductList.isEmpty()) {
        emptyList()
    } else {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(inAppProductList)
            .build()
        val client = billingClient
        val (result, details) = suspendCancellableCoroutine<ProductDetailsQueryResult> { continuation ->
            client.queryProductDetailsAsync(params, ProductDetailsContinuationListener(continuation))
        }
        // Response code 0 means success here. A null details list is treated as empty.
        if (result.responseCode == 0) {
            details ?: emptyList()
        } else {
            // On failure, the listener is told and the code is logged. The null result then makes
            // the function return below.
            inAppPurchaseClientListener.dispatchEvent("Failed to query product details", 2, false)
            PlayBillingStore.logMessage("Failed to query product details, resultCode: " + result.responseCode)
            null
        }
    }

    if (inAppDetails == null) return

    val subscriptionClass: KClass<*> = Product.Subscription::class
    val subscriptionType = when (subscriptionClass) {
        Product.Purchase::class -> "inapp"
        Product.Subscription::class -> "subs"
        else -> error("Unknown type!")
    }

    // This is the same query as the in-app one, restricted to Product.Subscription items and the
    // "subs" type.
    val subscriptionProductList = products.filterIsInstance<Product.Subscription>().map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it.sku)
            .setProductType(subscriptionType)
            .build()
    }

    val subscriptionDetails: List<ProductDetails>? = if (subscriptionProductList.isEmpty()) {
        emptyList()
    } else {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(subscriptionProductList)
            .build()
        val client = billingClient
        val (result, details) = suspendCancellableCoroutine<ProductDetailsQueryResult> { continuation ->
            client.queryProductDetailsAsync(params, ProductDetailsContinuationListener(continuation))
        }
        if (result.responseCode == 0) {
            details ?: emptyList()
        } else {
            inAppPurchaseClientListener.dispatchEvent("Failed to query product details", 2, false)
            PlayBillingStore.logMessage("Failed to query product details, resultCode: " + result.responseCode)
            null
        }
    }

    if (subscriptionDetails == null) return

    // union produces a set, so equal ProductDetails from both queries collapse into one entry.
    val allDetails = inAppDetails union subscriptionDetails
    // The map is cleared only at this point, so a failed detail query leaves the previous map
    // intact.
    byProduct.clear()
    for (details in allDetails) {
        // Details whose productId matches no catalog product are dropped.
        val product = findProduct(details.productId)
        if (product != null) {
            byProduct[product] = details
        }
    }
    detailsLoaded = true

    val inAppClient = billingClient
    // Owned in-app purchases are queried with the same "inapp" type that the detail query used.
    val (inAppResult, inAppPurchaseList) = suspendCancellableCoroutine<PurchasesQueryResult> { continuation ->
        val params = QueryPurchasesParams.newBuilder().setProductType(inAppType).build()
        inAppClient.queryPurchasesAsync(params, PurchasesContinuationListener(continuation))
    }

    val inAppPurchases: List<Purchase>? = if (inAppResult.responseCode == 0) {
        for (purchase in inAppPurchaseList) {
            // A pending purchase is not paid yet: it is neither acknowledged nor owned.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // Every purchased but unacknowledged purchase is acknowledged on each sync. Every
            // Product.Purchase it contains is then mapped to the purchase token, and product ids
            // of other kinds are ignored.
            if (!purchase.isAcknowledged) {
                acknowledge(purchase)
            }
            for (productId in purchase.products) {
                val product = findProduct(productId)
                if (product is Product.Purchase) {
                    ownedProducts[product] = purchase.purchaseToken
                }
            }
        }
        // The full list is kept, pending entries included. Those are filtered out again before
        // ownership is computed.
        inAppPurchaseList
    } else {
        inAppPurchaseClientListener.dispatchEvent("Failed to query purchase details", 2, false)
        PlayBillingStore.logMessage("Failed to query purchases, resultCode: " + inAppResult.responseCode)
        null
    }

    if (inAppPurchases == null) return

    val subscriptionClient = billingClient
    val (subscriptionResult, subscriptionPurchaseList) = suspendCancellableCoroutine<PurchasesQueryResult> { continuation ->
        val params = QueryPurchasesParams.newBuilder().setProductType(subscriptionType).build()
        subscriptionClient.queryPurchasesAsync(params, PurchasesContinuationListener(continuation))
    }

    val subscriptionPurchases: List<Purchase>? = if (subscriptionResult.responseCode == 0) {
        for (purchase in subscriptionPurchaseList) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            if (!purchase.isAcknowledged) {
                acknowledge(purchase)
            }
            for (productId in purchase.products) {
                val product = findProduct(productId)
                if (product is Product.Subscription) {
                    val tracker = subscriptionTracker
                    val purchaseTime = purchase.purchaseTime
                    val analytics = tracker.analytics
                    val sku = product.sku
                    val preferences = tracker.preferences
                    // Trial and renewal analytics run only for skus that carry the "subscribed"
                    // marker in preferences.
                    if (preferences.contains("subscribed$sku")) {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Trial period is stored in days, 7 by default
                        if (!preferences.getBoolean("trial_complete$sku", false) &&
                            currentTimeMillis - purchaseTime > preferences.getInt(7, "trial_period$sku") * 86400000L
                        ) {
                            analytics.logEvent(AnalyticsEvent("TrialComplete", AnalyticsParam("product", sku, null)))
                            preferences.putBoolean("trial_complete$sku", true)
                        }
                        // A period of zero or less skips renewal counting, which also avoids
                        // dividing by zero.
                        val periodMillis = SubscriptionPeriods.getPeriodMillis(product)
                        if (periodMillis > 0L) {
                            // This is the number of whole periods elapsed after the trial. For
                            // example, with a 7-day trial, a 30-day period and a purchase 40 days
                            // ago, (40 − 7) / 30 gives 1. During the trial the numerator is
                            // negative and Long division truncates toward zero, so the count stays
                            // at 0 or below.
                            val renewCount =
                                (currentTimeMillis - purchaseTime - preferences.getInt(7, "trial_period$sku") * 86400000L) /
                                    periodMillis
                            // Each count is logged once and stored in "renew_reported", so a later
                            // sync with the same count logs nothing.
                            if (renewCount > 0L && renewCount != preferences.getLong(0L, "renew_reported$sku")) {
                                analytics.logEvent(
                                    AnalyticsEvent("SubscriptionRenew$renewCount", AnalyticsParam("product", sku, null))
                                )
                                preferences.putLong(renewCount, "renew_reported$sku")
                            }
                        }
                    }
                }
            }
        }
        subscriptionPurchaseList
    } else {
        inAppPurchaseClientListener.dispatchEvent("Failed to query purchase details", 2, false)
        PlayBillingStore.logMessage("Failed to query purchases, resultCode: " + subscriptionResult.responseCode)
        null
    }

    if (subscriptionPurchases == null) return

    // productList is rebuilt with subscription records first, followed by in-app records.
    val inAppInfos = inAppPurchases.map { toPurchaseRecord(it) }
    val subscriptionInfos = subscriptionPurchases.map { toPurchaseRecord(it) }
    productList = subscriptionInfos + inAppInfos

    // Only purchases in the PURCHASED state count as owned, so pending purchases never restore a
    // product.
    val inAppProductIds = inAppPurchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.flatMap { it.products }
    val subscriptionProductIds = subscriptionPurchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.flatMap { it.products }
    val ownedProductIds = subscriptionProductIds + inAppProductIds

    // Products stored as purchased but no longer owned
    for (product in products) {
        // The product is purchased according to purchaseRules but absent from the owned ids, so it
        // counts as cancelled or revoked.
        if (purchaseRules.isPurchased(product) && !ownedProductIds.contains(product.sku)) {
            if (product is Product.Subscription) {
                val priceDetails = getProductInfo(product)
                val tracker = subscriptionTracker
                val currencyCode = priceDetails?.currencyCode
                val priceMicros = priceDetails?.priceMicros
                val preferences = tracker.preferences
                val sku = product.sku
                // A price change is reported only when the currency matches the saved one and a
                // nonzero saved price exists. For example, a saved price of 4990000 micros against
                // a current 5990000 gives "price_increased".
                val cancelType = if (currencyCode != null && priceMicros != null) {
                    val savedCurrencyCode = preferences.getString("currency_code$sku", null)
                    val savedPriceMicros = preferences.getLong(0L, "price_micros$sku")
                    if (currencyCode == savedCurrencyCode && savedPriceMicros != 0L) {
                        if (priceMicros > savedPriceMicros) {
                            "price_increased"
                        } else if (priceMicros < savedPriceMicros) {
                            "price_decreased"
                        } else {
                            "other"
                        }
                    } else {
                        "other"
                    }
                } else {
                    "other"
                }
                tracker.analytics.logEvent(
                    AnalyticsEvent(
                        "SubscriptionCancel",
                        AnalyticsParam("product", sku, null),
                        AnalyticsParam("type", cancelType, null)
                    )
                )
                // Removing every per-sku key stops further trial and renewal analytics for this
                // sku until "subscribed" is stored again.
                preferences.remove("subscribed$sku")
                preferences.remove("trial_complete$sku")
                preferences.remove("renew_reported$sku")
                preferences.remove("currency_code$sku")
                preferences.remove("price_micros$sku")
                preferences.remove("trial_period$sku")
                adsFreeState.isSubscriptionCancelled = true
            }
            // This runs for in-app products too, not only subscriptions. The purchase record
            // stays for the loop below, which removes it and tells the listeners.
            ownedProducts.remove(product)
        }
    }

    val listener = inAppPurchaseClientListener
    // knownProducts holds the products that received details in this sync.
    val knownProducts = byProduct.keys.toList()
    val ownedIds = ownedProductIds.toList()
    // Throws ClassCastException if the manager is not the ProfileState.
    val manager = listener.target as ProfileState
    val store = manager.store
    // The manager is marked idle before it is reconciled.
    manager.idle = true
    val listeners = manager.listeners
    val availableProducts = manager.pending
    // pending is rebuilt here. It ends up holding the revoked products and the unowned products
    // that have details.
    availableProducts.clear()
    for (product in manager.productProvider.getProducts()) {
        if (store.isPurchased(product) && !ownedIds.contains(product.sku)) {
            // The "android.test.purchased" sku is never revoked here. It stays purchased and is
            // not added to pending.
            if ("android.test.purchased" == product.sku) {
                continue
            }
            // A revoked product is removed from the store, each listener hears about it, and it
            // becomes available again.
            store.removePurchase(product)
            for (purchaseListener in listeners) {
                purchaseListener.onPurchaseRevoked(product)
            }
            manager.notifyChanged()
            availableProducts.add(product)
            continue
        }
        // An owned product that the store lacks is restored, and listeners are told. Owned
        // products are never added to pending.
        if (ownedIds.contains(product.sku)) {
            if (!store.isPurchased(product)) {
                store.update(product)
                for (purchaseListener in listeners) {
                    purchaseListener.onPurchaseRestored(product)
                }
                manager.notifyChanged()
            }
            continue
        }
        // A product that is not owned but has details this sync is offered as available.
        if (knownProducts.contains(product)) {
            availableProducts.add(product)
            continue
        }
        // Any remaining product, one that is neither owned nor has details, is only logged.
        LogSink.INSTANCE.log("Found unknown sku: " + product.sku + " ")
    }
    manager.notifyListeners(listeners)
}

/**
 * The sync as a coroutine body that Java can launch: runs purchaseSyncCoroutine() on store.
 * completion is unused (the coroutine machinery passes its own continuation).
 */
class PurchaseSyncCoroutine(
    private val store: PlayBillingStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. The call suspends until the whole sync finishes or returns early.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        store.purchaseSyncCoroutine()
    }
}
