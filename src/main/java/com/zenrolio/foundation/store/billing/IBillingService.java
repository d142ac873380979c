/*
 * Billing operations: availability, active purchases, disconnecting and the purchase token.
 */
package com.zenrolio.foundation.store.billing;

public interface IBillingService
{
	boolean isAvailable();

	boolean hasActivePurchases();

	void disconnect();
	
	String getPurchaseToken();
}
