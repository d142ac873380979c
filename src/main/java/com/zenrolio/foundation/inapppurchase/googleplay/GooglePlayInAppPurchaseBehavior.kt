/*
 * Ties an activity's lifecycle to one Google Play billing client shared by every instance, and
 * uses it to start purchases and read in-app purchase history. Each instance keeps only its own
 * status updater and SKU-ready listener. The billing client, product data, setup flags and list of
 * active instances live in the companion. initialize registers a lifecycle observer: on create the
 * instance joins the active list and a history query starts unless one is already running, and on
 * destroy it leaves. purchase reports FailedToPurchase unless billing is ready and SKU details are
 * cached for the product.
 */
package com.zenrolio.foundation.inapppurchase.googleplay

import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.zenrolio.foundation.applicationmanagement.market.Product

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import lib.common.foundation.app.ApplicationHooks
import lib.common.foundation.app.StorageProvider
import lib.common.foundation.app.diagnostics.DebugSettings
import lib.common.foundation.app.diagnostics.DefaultLogSink
import lib.common.foundation.app.purchase.InAppPurchaseBehavior
import lib.common.foundation.app.ui.store.SkuReadyListener
import lib.common.foundation.inapppurchase.googleplay.billing.queryPurchaseHistorySuspend
import lib.common.foundation.platform.NamedLog
import lib.common.foundation.platform.market.InAppProduct
import lib.common.foundation.platform.market.PurchaseConfiguration
import lib.common.foundation.platform.market.PurchaseEventLogger
import lib.common.foundation.platform.market.PurchaseStatus
import lib.common.foundation.platform.market.PurchaseStatusUpdater
import lib.common.foundation.services.ServiceLocator

public open class GooglePlayInAppPurchaseBehavior : InAppPurchaseBehavior {
    /**
     * Set by initialize and cleared by release. While it is null, the status reports from purchase
     * and from a failed history query are dropped.
     */
    private var statusUpdater: PurchaseStatusUpdater? = null
    private var skuReadyListener: SkuReadyListener? = null

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(lifecycleOwner: LifecycleOwner) {
            // The instance must be added before ensureHistoryQuery runs, because that method
            // starts nothing while the list is empty.
            activeBehaviors.add(this@GooglePlayInAppPurchaseBehavior)
            ensureHistoryQuery()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Once removed, this instance no longer receives FailedToQuery reports, even from a
            // query that is still running.
            activeBehaviors.remove(this@GooglePlayInAppPurchaseBehavior)
        }
    }

    /**
     * Only the callbacks are cleared. The lifecycle observer stays registered, and the instance
     * stays active until onDestroy.
     */
    override fun release() {
        statusUpdater = null
        skuReadyListener = null
    }

    override fun initialize(activity: Activity, lifecycleOwner: LifecycleOwner, purchaseStatusUpdater: PurchaseStatusUpdater) {
        statusUpdater = purchaseStatusUpdater
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun setSkuReadyListener(skuReadyListener: SkuReadyListener) {
        this.skuReadyListener = skuReadyListener
    }

    override fun purchase(activity: Any, product: InAppProduct) {
        if (!isBillingReady()) {
            statusUpdater?.update(PurchaseStatus.FailedToPurchase)
            return
        }
        // This lookup depends on InAppProduct equality, and it misses for any product whose
        // SkuDetails were never put in the shared map.
        val skuDetails = skuDetailsMap[product]
        if (skuDetails == null) {
            (ServiceLocator.getInstance() as ServiceLocator).getUsageLogger().logError(
                RuntimeException("Trying to purchase unknown sku: ${(product as Product).productId}")
            )
            statusUpdater?.update(PurchaseStatus.FailedToPurchase)
            return
        }

        // The hook runs only after both checks pass, just before the flow is launched.
        ApplicationHooks.getInstance().onPurchaseFlowStarting()

        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // Although the parameter is typed Any, it must be an Activity here.
        billingClient.launchBillingFlow(activity as Activity, flowParams)
    }

    open fun isBillingReady(): Boolean {
        // The client's connection alone is not enough; the shared setup flag must also be set.
        return billingClient.isReady && isSetupFinished
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Any?): Boolean {
        return false
    }

    companion object {
        /**
         * Reading it before assignment, as isBillingReady and purchase do, throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var billingClient: BillingClient
        private val activeBehaviors = mutableListOf<GooglePlayInAppPurchaseBehavior>()
        /**
         * This and isDebug are evaluated when the companion first loads, so ServiceLocator must be
         * usable before this class is touched.
         */
        private val subscriptionLogger = PurchaseEventLogger(NamedLog(DefaultLogSink(), "subscriptionLogger"), (ServiceLocator.getInstance() as ServiceLocator).getUsageLogger())
        /**
         * Stays non-null while a history query runs, so at most one query runs at a time.
         */
        private var historyJob: Job? = null

        private var isSetupFinished = false
        private var queryInProgress = false

        private lateinit var inAppProducts: List<InAppProduct>
        private var purchaseConfig: PurchaseConfiguration? = null
        private val isDebug = (ServiceLocator.getInstance() as DebugSettings).isDebugMode()
        private val skuDetailsMap = LinkedHashMap<InAppProduct, SkuDetails>()
        private val knownProducts = LinkedHashSet<InAppProduct>()
        private var isTrackingEnabled = true

        private fun ensureHistoryQuery() {
            // When two activities are created in a row, the first starts the job, and the second
            // sees a non-null historyJob and starts none.
            if (activeBehaviors.isNotEmpty() && historyJob == null) {
                MainScope().launch {
                    // The returned set is discarded here; the call matters for its side effects of
                    // storing the result and notifying on failure.
                    queryInAppPurchaseHistory()
                }.also { historyJob = it }
                    .invokeOnCompletion { historyJob = null }
            }
        }

        private suspend fun queryInAppPurchaseHistory(): Set<String>? {
            val storage = StorageProvider.getStorage()
            // A previously stored history is used instead of querying billing again
            if (storage.contains("IN_APP_PURCHASE_HISTORY_RECORDS")) {
                // A successful query always stores its set, even an empty one, so after the first
                // success billing is never asked again.
                return storage.get("IN_APP_PURCHASE_HISTORY_RECORDS", setOf<String>())
            }

            val (billingResult, purchaseRecords) = billingClient.queryPurchaseHistorySuspend(BillingClient.SkuType.INAPP)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val inAppPurchases = mutableListOf<String>()
                // A record can carry several SKUs, and toSet removes repeats. For example, records
                // [a, b] and [b] give {a, b}.
                purchaseRecords?.forEach { record ->
                    inAppPurchases += record.skus
                }

                return inAppPurchases.toSet().apply {
                    storage.put("IN_APP_PURCHASE_HISTORY_RECORDS", this)
                }
            } else {
                // Only the instances active now are told. Nothing is stored, so the next
                // ensureHistoryQuery tries again.
                activeBehaviors.forEach { behavior ->
                    notifyStatus(behavior, PurchaseStatus.FailedToQuery)
                }
                logMessage("Failed to query In-app purchase history async, resultCode: ${billingResult.responseCode}")
            }

            return null
        }

        private fun notifyStatus(behavior: GooglePlayInAppPurchaseBehavior, status: PurchaseStatus) {
            behavior.statusUpdater?.update(status)
        }

        private fun findProduct(productSku: String): InAppProduct? {
            // Returns the first product with a matching SKU, or null if none matches.
            return inAppProducts.find { it.getSku() == productSku }
        }

        private fun logMessage(s: String) {
            (ServiceLocator.getInstance() as ServiceLocator).getUsageLogger().log(s)
        }

        private fun logDebug(message: String) {
            // isDebug is read only once, so a later change to debug mode has no effect here.
            if (isDebug) {
                logMessage(message)
            }
        }
    }
}
