package com.zenrolio.foundation.android.market;

import android.app.Activity;

import com.zenrolio.foundation.store.billing.IBillingObserver;
import com.zenrolio.foundation.store.billing.IBillingService;

/**
 * Defines an interface for accessing to the billing service for a particular store.
 */
public interface PurchaseManager extends IBillingService {

	/**
	 * Each attach must be paired with detach before the next attach, and results go to the given
	 * observer.
	 */
	void attach(Activity activity, IBillingObserver callback);
	
	boolean onActivityResult(int requestCode, int resultCode, Object data);
	
	void detach();
}
