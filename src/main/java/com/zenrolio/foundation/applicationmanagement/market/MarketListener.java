/*
 * Callbacks for loaded product details, completed, already owned or failed purchases, and errors
 * typed by PurchaseError.
 */
package com.zenrolio.foundation.applicationmanagement.market;

import java.util.List;

public interface MarketListener {
  void onError(PurchaseError error);

  void onPurchased(ProductIdentifier productId);

  void onAlreadyPurchased(ProductIdentifier productId);

  void onProductsLoaded(List<ProductDetails> products);

  void onPurchaseFailed(ProductIdentifier productId);
}
