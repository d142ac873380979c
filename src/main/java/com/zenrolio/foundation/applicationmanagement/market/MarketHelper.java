/*
 * Final class with two static methods that take a MarketListener and a product identifier for
 * purchase and restore flows.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public final class MarketHelper {

  public static void startPurchase(MarketListener marketListener, ProductIdentifier productId) {
  }

  public static void startRestore(MarketListener marketListener, ProductIdentifier productId) {
  }

}
