package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

/**
 * Outcome of a product details query: the billing result and the details found (null when the
 * store gave none).
 */
data class ProductDetailsQueryResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)
