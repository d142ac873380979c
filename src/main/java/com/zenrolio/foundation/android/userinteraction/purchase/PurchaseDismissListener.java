/*
 * Runs one of two actions when a dialog is dismissed: finishing a PurchaseActivity or invoking a
 * close callback. The constructor used decides both the action code and the type stored in target.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDismissListener implements DialogInterface.OnDismissListener {
    // 0 finishes the activity, any other value runs the close callback
    public final int action;
    public final Object target;

    public PurchaseDismissListener(Function0<?> onClose) {
        this.action = 1;
        this.target = onClose;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                // This cast matches the target type because action 0 is set only by the
                // PurchaseActivity constructor and action 1 only by the callback constructor; both
                // fields are final.
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                purchaseActivity.finish();
                return;
            default:
                Function0<?> onClose = (Function0<?>) this.target;
                Intrinsics.checkNotNullParameter(onClose, "$onClose");
                onClose.invoke();
                return;
        }
    }

    public PurchaseDismissListener(PurchaseActivity purchaseActivity) {
        this.action = 0;
        this.target = purchaseActivity;
    }
}
