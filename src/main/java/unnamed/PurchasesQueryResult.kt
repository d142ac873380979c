package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Outcome of an owned purchases query: the billing result and the purchases the store reported.
 */
data class PurchasesQueryResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)
