/*
 * Purchase manager that takes its billing behavior from NullBillingService and ignores activity
 * binding; onActivityResult here handles nothing and returns false.
 */
package com.zenrolio.foundation.android.market;

import android.app.Activity;

import com.zenrolio.foundation.store.billing.IBillingObserver;
import com.zenrolio.foundation.store.billing.NullBillingService;

public class NullPurchaseManager extends NullBillingService implements PurchaseManager {

	@Override
	public void attach(Activity activity, IBillingObserver callback) {
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Object data) {
		return false;
	}

	@Override
	public void detach() {
	}
	
}
