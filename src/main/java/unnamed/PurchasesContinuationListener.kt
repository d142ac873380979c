/*
 * Bridges the billing client's callback to a suspended coroutine, resuming it with the billing
 * result and purchase list wrapped together.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the suspended owned purchases query with the store's answer. A query that was cancelled
 * meanwhile is not resumed.
 */
class PurchasesContinuationListener(
    private val continuation: CancellableContinuation<PurchasesQueryResult>,
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // isActive is false once resumed or cancelled, so a repeated or late callback is dropped.
        if (continuation.isActive) {
            continuation.resume(PurchasesQueryResult(billingResult, purchases))
        }
    }
}
