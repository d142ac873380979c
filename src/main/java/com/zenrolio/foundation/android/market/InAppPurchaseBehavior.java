/*
 * Base for purchase managers that tie one purchase token, from getPurchaseToken, to a purchase
 * store and forward billing outcomes to an observer bound to an activity. attach binds the
 * activity and observer and then calls the subclass hook onAttached. detach clears the activity
 * and swaps in a no-op observer, so later notifications are dropped. Success and cancellation mark
 * the token as purchased and notify the observer only when the store did not already hold it.
 * Messages go to the log and, if analytics was enabled at construction, to the analytics event
 * logger.
 */
package com.zenrolio.foundation.android.market;

import android.app.Activity;

import com.zenrolio.foundation.analytics.AnalyticsHost;
import com.zenrolio.foundation.common.logging.Logger2;
import com.zenrolio.foundation.common.logging.LoggerFactory;
import com.zenrolio.foundation.store.billing.BillingError;
import com.zenrolio.foundation.store.billing.IBillingObserver;
import com.zenrolio.foundation.store.billing.IPurchaseStore;

public abstract class InAppPurchaseBehavior implements PurchaseManager {

	private IBillingObserver callback;
	protected Activity activity;
	private boolean finished = false;
	private boolean loggingEnabled;
	private final IPurchaseStore inventory;
	protected final static Logger2 log = LoggerFactory.getLogger("BaseAndroidProductInAppPurchaseBehavior");

	public InAppPurchaseBehavior(IPurchaseStore inventory) {
        // Analytics state is read once here, so later changes do not affect logMessage.
        this.loggingEnabled = AnalyticsHost.getInstance().isEnabled();
		this.inventory = inventory;
		// Starts with a no-op observer so that notifications before attach do not fail on null.
		this.callback = new NullPurchaseListener();
	}

	@Override
	public boolean isAvailable() {
		return inventory.isPurchased(getPurchaseToken());
	}

	@Override
	public void attach(Activity activity, IBillingObserver callback) {
		// A second attach without a detach in between throws.
		if (this.activity != null) {
			throw new IllegalStateException("Previous activity was not detached");
		}
		this.activity = activity;
		this.callback = callback;
		this.onAttached();
	}
	
	protected abstract void onAttached();

	@Override
	public void detach() {
		activity = null;
		callback = new NullPurchaseListener();
	}
	
	@Override
	public boolean hasActivePurchases() {
		// Reflects markFinished, which sets the flag and is never reset here.
		return finished;
	}
	
	protected void reportError(BillingError error) {
		logMessage("notifyError");
		callback.reportError(error);
	}

	protected void markFinished() {
		finished = true;
	}
	
	protected void notifySuccess() {
		if (startPurchaseIfNeeded()) {
			callback.connect();
		}
	}
	
	protected void notifyCancelled() {
		if (startPurchaseIfNeeded()) {
			callback.restorePurchases();
		}
	}

	private boolean startPurchaseIfNeeded() {
		// Example: if the store already holds the token, nothing is marked and false is returned,
		// so the observer is not called again.
		boolean notifyPurchase = !isAvailable();
		if (notifyPurchase) {
			inventory.markPurchased(getPurchaseToken());
		}
		return notifyPurchase;
	}
	
	protected void logMessage(String msg) {
		log.info(msg);
		if (loggingEnabled) {
			AnalyticsHost.getInstance().getEventLogger().logEvent(msg);
		}
	}
	
	/**
	 * Default implementation: no activity result is handled here.
	 */
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Object data) {
		return false;
	}

}
