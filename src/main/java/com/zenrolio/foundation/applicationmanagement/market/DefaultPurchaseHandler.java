/*
 * PurchaseHandler that ignores purchase start and finish events.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public class DefaultPurchaseHandler implements PurchaseHandler {

  @Override
  public void onPurchaseStarted(ProductIdentifier productId) {
  }

  @Override
  public void onPurchaseFinished(ProductIdentifier productId) {
  }

  @Override
  public boolean isPurchased(ProductIdentifier productId) {
    // Always false, so any caller asking this handler about ownership sees no product as bought.
    return false;
  }

}
