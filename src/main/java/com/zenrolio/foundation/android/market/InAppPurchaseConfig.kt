/*
 * Bundles the store client, purchase handler and product list used to set up purchases; Disabled
 * pairs a no-op client with a default handler and no products.
 */
package com.zenrolio.foundation.android.market

import com.zenrolio.foundation.applicationmanagement.market.DefaultPurchaseHandler
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.PurchaseHandler

data class InAppPurchaseConfig(
    val client: StoreClient,
    val storage: PurchaseHandler,
    val products: List<Product>,
) {
  companion object {
    val Disabled = InAppPurchaseConfig(NoOpStoreClient(), DefaultPurchaseHandler(), emptyList())
  }
}
