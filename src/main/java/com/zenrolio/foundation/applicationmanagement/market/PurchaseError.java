/*
 * Error kinds passed to MarketListener.onError.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public enum PurchaseError {
  FailedToConnect,
  FailedToQuery,
  AlreadyPurchased,
  PurchaseFlowCanceled,
  FailedToPurchase,
  NothingToRestore;
  private PurchaseError() {
  }
}
