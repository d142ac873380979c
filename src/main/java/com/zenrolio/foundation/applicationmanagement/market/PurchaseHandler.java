/*
 * Hooks around a purchase, plus a query of whether a product is owned.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public interface PurchaseHandler {

  void onPurchaseStarted(ProductIdentifier productId);

  void onPurchaseFinished(ProductIdentifier productId);

  boolean isPurchased(ProductIdentifier productId);

}
