package com.app.core.android.purchase;

/**
 * Type of the factory that a PurchaseFlowConfig names by class, so that the purchase screen can
 * create the purchase flow after the config has crossed a Parcel.
 */
public interface PurchaseFlowFactory {
}
