/*
 * Handles the two purchase screen buttons for one PurchaseActivity, choosing the behaviour from
 * the action code fixed at construction. Both paths log an analytics event through LogSink and
 * then notify the activity's feedback controller. Closing then finishes the activity, while buying
 * starts a purchase through ProfileState for the configured product's SKU.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import android.view.View;

import com.zenrolio.foundation.analytics.DurationBuckets;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsParam;
import unnamed.LogSink;
import unnamed.ProfileState;

public final class PurchaseButtonListener implements View.OnClickListener {
    // 0 closes the purchase screen, any other value starts the purchase
    public final int action;
    public final PurchaseActivity activity;

    /**
     * Both fields are final, so one listener instance always performs the same action; create one
     * instance per button.
     */
    public PurchaseButtonListener(PurchaseActivity purchaseActivity, int action) {
        this.action = action;
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PurchaseActivity purchaseActivity = this.activity;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                String placement = purchaseActivity.getConfig().placement;
                Intrinsics.checkNotNullParameter(placement, "placement");
                LogSink.INSTANCE.logEvent(new AnalyticsEvent("PurchaseClose", new AnalyticsParam("placement", placement, null)));
                purchaseActivity.getFeedbackController().notifyChoice();
                // Finishing comes last, after the close event has been logged and the feedback
                // controller notified.
                purchaseActivity.finish();
                return;
            default:
                PurchaseActivity purchaseActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(purchaseActivity2, "this$0");
                // Time spent on the screen is the current wall-clock millis minus the activity's
                // start time, e.g. 25,000 - 10,000 = 15,000 ms, which DurationBuckets turns into a
                // label.
                String timeRange = DurationBuckets.getBucketLabel(Calendar.getInstance().getTimeInMillis() - purchaseActivity2.getStartTimeMillis());
                String sku = purchaseActivity2.getConfig().product.getSku();
                Intrinsics.checkNotNullExpressionValue(sku, "config.product.sku");
                String placement2 = purchaseActivity2.getConfig().placement;
                Intrinsics.checkNotNullParameter(placement2, "placement");
                LogSink.INSTANCE.logEvent(new AnalyticsEvent("PurchaseInitiate",
                    new AnalyticsParam("product", sku, null),
                    new AnalyticsParam("placement", placement2, null),
                    new AnalyticsParam("timeRange", timeRange, null)));
                purchaseActivity2.getFeedbackController().notifyChoice();
                // The purchase starts only after the PurchaseInitiate event has been logged, so
                // the event is sent even if purchase throws.
                ProfileState.instance
                    .purchase(purchaseActivity2, purchaseActivity2.getConfig().product.getSku());
                return;
        }
    }
}
