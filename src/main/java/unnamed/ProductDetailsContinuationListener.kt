/*
 * Bridges the billing library's callback to a coroutine: the listener wraps the billing result and
 * the details list into a ProductDetailsQueryResult and resumes the waiting continuation with it.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the suspended product details query with the store's answer. A query that was cancelled
 * meanwhile is not resumed.
 */
class ProductDetailsContinuationListener(
    private val continuation: CancellableContinuation<ProductDetailsQueryResult>,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsResult: QueryProductDetailsResult) {
        // The isActive check keeps a late answer from resuming a continuation that is no longer
        // waiting.
        if (continuation.isActive) {
            continuation.resume(ProductDetailsQueryResult(billingResult, productDetailsResult.productDetailsList))
        }
    }
}
