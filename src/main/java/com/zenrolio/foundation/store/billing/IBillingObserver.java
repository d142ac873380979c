/*
 * Receives billing errors and requests to connect and to restore purchases.
 */
package com.zenrolio.foundation.store.billing;

public interface IBillingObserver
{
	void reportError(BillingError error);

	void connect();

	void restorePurchases();
}
