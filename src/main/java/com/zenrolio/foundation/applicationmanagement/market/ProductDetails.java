/*
 * Immutable pair of a product sku and its price as a string.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public class ProductDetails {

  public final String sku;
  public final String price;

  public ProductDetails(String sku, String price, long price1) {
    this.sku = sku;
    this.price = price;
  }


}
