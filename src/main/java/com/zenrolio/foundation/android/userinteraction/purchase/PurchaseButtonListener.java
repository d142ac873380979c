package com.zenrolio.foundation.android.userinteraction.purchase;

import android.view.View;

import com.zenrolio.foundation.analytics.DurationBuckets;
import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.analytics.RedistEvent;
import com.zenrolio.foundation.android.analytics.EventLoggerKt;
import com.zenrolio.foundation.android.market.PurchaseManager;

import java.util.Calendar;

import kotlin.reflect.i;

import kotlinx.coroutines.g0;

/**
 * One listener class serves both purchase-screen buttons; action, fixed at construction, picks the
 * branch.
 */
public final class PurchaseButtonListener implements View.OnClickListener {
    // 0 closes the purchase screen, any other value starts the purchase
    public final int action;
    public final PurchaseActivity activity;

    public PurchaseButtonListener(PurchaseActivity purchaseActivity, int action) {
        this.action = action;
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PurchaseActivity purchaseActivity = this.activity;
                i<Object>[] properties = PurchaseActivity.properties;
                g0.h(purchaseActivity, "this$0");
                String placement = purchaseActivity.getConfig().placement;
                g0.h(placement, "placement");
                // The close event carries only the placement. The sound plays before the dismiss
                // starts, so it is not tied to the screen still being visible.
                EventLoggerKt.logEvent(new RedistEvent("PurchaseClose", new EventParameter<String>("placement", placement)));
                purchaseActivity.closeHelper.play();
                purchaseActivity.dismissHelper.dismiss();
                return;
            default:
                PurchaseActivity purchaseActivity2 = this.activity;
                i<Object>[] properties2 = PurchaseActivity.properties;
                g0.h(purchaseActivity2, "this$0");
                // Elapsed milliseconds since startTime, bucketed into a label. For example, a
                // start at 10,000 and a click at 25,000 give 15,000 ms to bucket.
                String timeRange = DurationBuckets.getBucketLabel(Calendar.getInstance().getTimeInMillis() - purchaseActivity2.startTime);
                String sku = purchaseActivity2.getConfig().product.sku;
                g0.g(sku, "config.product.sku");
                String placement2 = purchaseActivity2.getConfig().placement;
                g0.h(placement2, "placement");
                EventLoggerKt.logEvent(new RedistEvent("PurchaseInitiate",
                    new EventParameter<String>("product", sku),
                    new EventParameter<String>("placement", placement2),
                    new EventParameter<String>("timeRange", timeRange)));
                // Unlike the close branch, the screen is not dismissed here. Only the sound plays
                // before the configured product's purchase starts.
                purchaseActivity2.closeHelper.play();
                PurchaseManager.companion.getInstance()
                    .purchase(purchaseActivity2, purchaseActivity2.getConfig().product);
                return;
        }
    }
}
