/*
 * Adapts the Google Play billing client to the app's InAppPurchaseClient interface. initialize
 * must run first: it builds the billing client once, with a purchase callback that acknowledges
 * finished purchases and reports them to the listener. It also registers a network callback and an
 * application lifecycle observer, and both call startListening. startListening runs at most one
 * coroutine at a time, which queries purchase history and caches the product ids in settings.
 * getProductDetails and purchase both look up the skuDetails map by product, and problems reach
 * the caller through listener onError calls.
 */
package com.zenrolio.foundation.inapppurchase.googleplay

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import billing.InAppPurchaseClient
import billing.InAppPurchaseClientListener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zenrolio.foundation.android.ApplicationBase
import com.zenrolio.foundation.android.PurchaseFlowTracker
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.ProductStatus
import com.zenrolio.foundation.applicationmanagement.market.SubscriptionLogger

import common.NamedLogger

import diagnostics.DebugModeSettings
import diagnostics.DefaultLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import products.InAppProduct
import products.ProductPrice
import products.PurchaseStorage

import services.ApplicationServices

/**
 * One instance serves one initialize call, because later calls return early once the billing
 * client exists.
 */
class GooglePlayInAppPurchaseClient(
    private val storage: PurchaseStorage,
    private val isDebugBuild: Boolean = false
): InAppPurchaseClient {

    /**
     * findProduct matches purchase skus against this list, so the purchase callback skips
     * purchases of skus not listed here.
     */
    private val products = mutableListOf<InAppProduct>()
    /**
     * A missing entry makes getProductDetails return null and makes purchase report
     * FailedToPurchase.
     */
    private val skuDetails = mutableMapOf<InAppProduct, SkuDetails>()
    /**
     * Null until initialize. Once set, it makes initialize a no-op, and while it is null
     * requireBillingClient throws IllegalStateException.
     */
    private var billingClient: BillingClient? = null
    private lateinit var inAppPurchaseClientListener: InAppPurchaseClientListener
    /**
     * isReady returns true only when this flag and the client's own check are both true.
     */
    private var isBillingClientConnected = false
    private val errorReporter = SubscriptionLogger(
        NamedLogger(DefaultLogger(), "subscriptionLogger"),
        (ApplicationServices.getInstance() as ApplicationServices).getErrorLogger()
    )
    /**
     * Non-null while a history query runs. startListening reads it so that repeated triggers never
     * start a second query, and it is cleared when the job completes.
     */
    private var lifecycleJob: Job? = null

    /**
     * A second call changes nothing, even with a different product list or listener. The listener
     * is assigned before the client is built because the purchase callback reads it.
     */
    override fun initialize(productList: List<InAppProduct>, listener: InAppPurchaseClientListener) {
        if (billingClient != null) return
        this.inAppPurchaseClientListener = listener
        products += productList

        val context = ApplicationBase.getInstance()
            ?: throw IllegalArgumentException("Please provide a valid Context.")
        // On success, each purchase whose sku matches a known product and is not pending is
        // acknowledged and then reported. On failure, one FailedToPurchase is reported however
        // many purchases arrived.
        billingClient = BillingClientImpl(null, true, context) { billingResult, purchases ->
            // Response code 0 means success
            if (billingResult.a == 0) {
                // A null purchase list on success is treated as empty, so nothing is reported.
                for (purchase in purchases.orEmpty()) {
                    val product = findProduct(purchase.a())
                    if (product != null && isPurchased(purchase)) {
                        acknowledgePurchase(purchase)
                        inAppPurchaseClientListener.onPurchased(product)
                    }
                }
            } else {
                logError("Unsuccessful: ${billingResult.a}")
                inAppPurchaseClientListener.onError(ProductStatus.FailedToPurchase)
            }
        }

        // initialize throws here if the connectivity service cannot be obtained.
        val connectivityManager = l0.a_2.d(ApplicationBase.getInstance(), ConnectivityManager::class.java)
            ?: throw IllegalStateException("The service ${ConnectivityManager::class.java.simpleName} could not be retrieved.")
        // A SecurityException is logged and swallowed, so lifecycle setup still runs; history
        // queries then start only from the lifecycle observer.
        try {
            // The default request matches any network, so every network that becomes available
            // triggers startListening. The lifecycleJob guard collapses overlapping triggers.
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    startListening()
                }
            })
        } catch (exc: SecurityException) {
            (ApplicationServices.getInstance() as ApplicationServices).getErrorLogger().logError("RD-1423", exc)
        }

        val applicationLifecycle = ApplicationBase.getInstance().applicationLifecycle
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun a(owner: LifecycleOwner) {
                startListening()
            }
        }
        applicationLifecycle.post { applicationLifecycle.addObserver(lifecycleObserver) }
    }

    /**
     * For example, a detail with price_amount_micros 990000 yields 990000 micros, which is 0.99 in
     * the listed currency. The cast throws ClassCastException if the product is not a Product.
     */
    override fun getProductDetails(product: InAppProduct): ProductPrice? {
        val skuDetails = skuDetails[product] ?: return null
        return ProductPrice(
            (product as Product).id,
            skuDetails.b.optString("price"),
            skuDetails.b.optLong("price_amount_micros")
        )
    }

    /**
     * The checks run in order: readiness, then known sku. Each failure is reported through onError
     * instead of being thrown, and the flow tracker is notified only after both checks pass.
     */
    override fun purchase(activity: Activity, product: InAppProduct) {
        if (!isReady()) {
            inAppPurchaseClientListener.onError(ProductStatus.FailedToPurchase)
            return
        }
        val skuDetails = skuDetails[product] ?: run {
            (ApplicationServices.getInstance() as ApplicationServices).getErrorLogger()
                .logException(RuntimeException("Trying to purchase unknown sku: ${product.getSku()}"))
            inAppPurchaseClientListener.onError(ProductStatus.FailedToPurchase)
            return
        }
        PurchaseFlowTracker.getInstance().onPurchaseFlowStarted()

        // Validate the SKU list before building the billing flow parameters
        val skuDetailsList = arrayListOf(skuDetails)
        if (skuDetailsList.isEmpty()) {
            throw IllegalArgumentException("SkuDetails must be provided.")
        }
        for (details in skuDetailsList) {
            if (details == null) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
        }
        // When there are several SKUs, they must share one type and one package name, unless
        // either side has type play_pass_subs.
        if (skuDetailsList.size > 1) {
            val firstDetails = skuDetailsList[0]
            val type = firstDetails.b()
            for (details in skuDetailsList) {
                if (type != "play_pass_subs" && details.b() != "play_pass_subs" && type != details.b()) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val packageName = firstDetails.c()
            for (details in skuDetailsList) {
                if (type != "play_pass_subs" && details.b() != "play_pass_subs" && packageName != details.c()) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }

        val params = b4.d_2()
        params.a = !skuDetailsList[0].c().isEmpty()
        params.b = null
        params.d = null
        params.c = null
        params.e = 0
        params.f = skuDetailsList
        params.g = false
        requireBillingClient().c(activity, params)
    }

    override fun isReady(): Boolean {
        return requireBillingClient().b() && isBillingClientConnected
    }

    companion object {
        /**
         * The flag only takes effect in debug mode. Outside debug mode every purchase is
         * acknowledged whatever this value is.
         */
        var acknowledgementEnabled = true
    }

    /**
     * Each call builds a new Main-dispatcher scope. The completion handler resets lifecycleJob, so
     * a later network or lifecycle event can query again.
     */
    private fun startListening() {
        if (lifecycleJob == null) {
            val job = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                queryPurchaseHistory()
            }
            lifecycleJob = job
            job.invokeOnCompletion {
                lifecycleJob = null
            }
        }
    }

    /**
     * After the first successful query, the id set is stored in settings under this key. Later
     * calls return the stored set without contacting the billing client.
     */
    private suspend fun queryPurchaseHistory(): Set<String>? {
        val settings = ApplicationBase.getSettings()
        val keyQueryPurchaseHistory = "IN_APP_PURCHASE_HISTORY_RECORDS"
        if (settings.contains(keyQueryPurchaseHistory)) {
            return settings.getStringSet(keyQueryPurchaseHistory, emptySet())
        }
        // The coroutine stays suspended until the continuation passed to the billing client is
        // resumed with the result read below.
        val billingResult =
            suspendCancellableCoroutine<q7.d_2> { continuation ->
                requireBillingClient().d("inapp", q7.a_2(continuation))
            }
        val result = billingResult.a
        val historyRecords = billingResult.b
        return if (result.a == 0) {
            val records: MutableList<String>? =
                if (historyRecords == null)
                    null
                else
                    historyRecords.map { record ->
                        val productIds = arrayListOf<String>()
                        // Each record contributes every entry of its productIds array, otherwise
                        // its single productId, otherwise nothing. For example, records
                        // {"productIds":["a","b"]} and {"productId":"a"} give the set {a, b}.
                        if (record.c.has("productIds")) {
                            record.c.optJSONArray("productIds")?.let { json ->
                                for (i in 0 until json.length()) {
                                    productIds += json.optString(i)
                                }
                            }
                        } else if (record.c.has("productId")) {
                            productIds += record.c.optString("productId")
                        }
                        productIds
                    }.flatten().toMutableList()

            // Null history becomes an empty set, and that set is still stored, so later calls also
            // skip the query.
            val result = records.orEmpty().toSet()
            settings.putStringSet(keyQueryPurchaseHistory, result)

            result
        } else {
            // Nothing is stored on failure, so the next trigger retries the query.
            inAppPurchaseClientListener.onError(ProductStatus.FailedToQuery)
            logError("Failed to query In-app purchase history async, resultCode: ${result.a}")
            null
        }
    }

    /**
     * Acknowledgement is skipped only when the flag is off and debug mode is on together.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (!acknowledgementEnabled && (ApplicationServices.getInstance() as DebugModeSettings).isDebugMode()) {
            logDebug("Skipping acknowledgement for ${purchase.a()}")
        } else {
            val purchaseJson = purchase.c
            // The "token" field is used first, and "purchaseToken" is the fallback.
            val purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
                ?: throw IllegalArgumentException("Purchase token must be set")
            val acknowledgeParams = b4.a_2()
            acknowledgeParams.a = purchaseToken
            requireBillingClient().a(acknowledgeParams) { result ->
                if (result.a != 0) {
                    logError("Failed to acknowledge purchase, resultCode: ${result.a}")
                }
            }
        }
    }

    private fun requireBillingClient(): BillingClient {
        return checkNotNull(billingClient)
    }

    // A raw purchase state of 4 marks a pending purchase that has not been paid yet
    private fun isPurchased(purchase: Purchase): Boolean {
        // A purchase with no purchaseState field defaults to 1, so it counts as purchased.
        return purchase.c.optInt("purchaseState", 1) != 4
    }

    /**
     * If several products share a sku, the first one in list order wins.
     */
    private fun findProduct(sku: String): InAppProduct? {
        return products.find { it.getSku() == sku }
    }

    private fun logError(message: String) {
        (ApplicationServices.getInstance() as ApplicationServices).getErrorLogger().log(message)
    }

    /**
     * Debug messages are written only in debug mode, and they go to both the error logger and
     * logcat.
     */
    private fun logDebug(message: String) {
        if ((ApplicationServices.getInstance() as DebugModeSettings).isDebugMode()) {
            (ApplicationServices.getInstance() as ApplicationServices).getErrorLogger().log(message)
            Log.i("GooglePlayInApp", message)
        }
    }
}
