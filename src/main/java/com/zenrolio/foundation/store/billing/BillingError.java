/*
 * Lists the kinds of failure a billing observer can be told about.
 */
package com.zenrolio.foundation.store.billing;

public enum BillingError
{
	ConnectionError, PurchaseResponseError, AppNotPurchasedError, IabAsyncError
}
