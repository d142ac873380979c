/*
 * Observer whose callbacks do nothing, used as the placeholder when no real observer is attached.
 */
package com.zenrolio.foundation.android.market;

import com.zenrolio.foundation.store.billing.BillingError;
import com.zenrolio.foundation.store.billing.IBillingObserver;

public class NullPurchaseListener implements IBillingObserver {

	@Override
	public void connect() {
	}

	@Override
	public void reportError(BillingError error) {
	}

	@Override
	public void restorePurchases() {
	}

}
