/*
 * Billing service that does nothing: it is never available, reports no active purchases, ignores
 * disconnect and returns an empty purchase token instead of null.
 */
package com.zenrolio.foundation.store.billing;

public class NullBillingService implements IBillingService
{
	@Override
	public boolean isAvailable()
	{
		return false;
	}

	@Override
	public boolean hasActivePurchases()
	{
		return false;
	}

	@Override
	public void disconnect()
	{
	}

	@Override
	public String getPurchaseToken()
	{
		return "";
	}
}
