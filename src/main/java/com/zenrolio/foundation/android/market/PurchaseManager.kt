/*
 * Connects the store client at construction, passing it a listener built around this manager, and
 * hands loaded product details to registered market listeners. The static instance must be
 * assigned before getInstance is called. A listener added while the client is ready gets products
 * at once, and after a failed connection it gets an error; otherwise only a log line is written.
 */
package com.zenrolio.foundation.android.market

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.zenrolio.androidx.lifecycle.addOneshotObserver
import com.zenrolio.foundation.applicationmanagement.market.MarketListener
import com.zenrolio.foundation.applicationmanagement.market.Product
import com.zenrolio.foundation.applicationmanagement.market.ProductIdentifier
import com.zenrolio.foundation.applicationmanagement.market.PurchaseError
import com.zenrolio.foundation.applicationmanagement.market.PurchaseHandler
import com.zenrolio.foundation.platformmanagement.PlatformSpecific

class PurchaseManager(
    val client: StoreClient,
    val storage: PurchaseHandler,
    val products: List<Product>,
) {

  companion object {
    @JvmField
    var instance: PurchaseManager? = null

    @JvmStatic
    fun getInstance(): PurchaseManager {
      // Throws IllegalArgumentException if instance was never assigned.
      return requireNotNull(instance)
    }
  }

  var connectionFailed = false
  val purchaseListeners = mutableListOf<MarketListener>()
  val listeners: MutableSet<ProductIdentifier> = mutableSetOf()

  init {
    client.initialize(products, PurchaseManagerListener(this))
  }

  fun addListener(lifecycleOwner: LifecycleOwner, listener: MarketListener) {
    purchaseListeners.add(listener)
    // Removal is tied to the owner's lifecycle through a one-shot observer, so the list does not
    // keep listeners for that owner.
    lifecycleOwner.lifecycle.addOneshotObserver { purchaseListeners.remove(listener) }
    if (client.isReady()) {
      notifyListeners(listOf(listener))
    } else if (connectionFailed) {
      listener.onError(PurchaseError.FailedToConnect)
    } else {
      PlatformSpecific.getInstance().analytics.log("Purchase client is not connected yet, waiting...")
    }
  }

  fun notifyListeners(listeners: List<MarketListener>) {
    // Products the client has no details for are skipped, so listeners may get fewer entries than
    // there are products.
    val productDetails = products.mapNotNull { client.getProductDetails(it) }

    for (listener in listeners) {
      listener.onProductsLoaded(productDetails)
    }
  }

  fun purchase(activity: Any, product: ProductIdentifier) {
    // Throws ClassCastException if activity is not an Activity.
    client.purchase(activity as Activity, product)
  }
}
