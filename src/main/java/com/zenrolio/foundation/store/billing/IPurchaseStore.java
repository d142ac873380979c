/*
 * Records purchased SKUs and answers whether a given SKU was bought.
 */
package com.zenrolio.foundation.store.billing;

public interface IPurchaseStore
{
	void markPurchased(String sku);

	boolean isPurchased(String sku);
}
