/*
 * Anything that exposes a product id string.
 */
package com.zenrolio.foundation.applicationmanagement.market;

public interface ProductIdentifier {

  String getProductId();

}
