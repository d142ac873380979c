/*
 * Turns a Boolean activity result into an action on FeedbackActivity, with the action code given
 * at construction picking the handler: 0 handles the purchase screen's result and any other code
 * handles the store redirect.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.analytics.RedistEvent;
import com.zenrolio.foundation.android.analytics.EventLoggerKt;

import kotlinx.coroutines.g0;

public final class ActivityResultHandler implements androidx.activity.result.a {
    public final FeedbackActivity activity;
    public final int action;

    public ActivityResultHandler(FeedbackActivity activity, int i1) {
        this.action = i1;
        this.activity = activity;
    }

    @Override
    public final void a(Object o) {
        switch (action) {
            case 0: {
                final FeedbackActivity activity = this.activity;
                Boolean purchased = (Boolean) o;
                FeedbackActivity.Starter companion = FeedbackActivity.Companion;
                g0.h(activity, "this$0");
                g0.g(purchased, "purchased");
                // The event is logged before the flag is checked, so it records both outcomes.
                EventLoggerKt.logEvent(new RedistEvent("RatingOpenPurchaseScreen", new EventParameter<>("purchased", purchased)));
                // A completed purchase ends the feedback flow; otherwise the screen stays open.
                if (purchased) {
                    activity.finish();
                }
                return;
            }
            default: {
                final FeedbackActivity activity = this.activity;
                final Boolean redirectedToStore = (Boolean) o;
                FeedbackActivity.Starter companion = FeedbackActivity.Companion;
                g0.h(activity, "this$0");
                g0.g(redirectedToStore, "redirectedToStore");
                // No event is logged on this path; the screen closes only when the user was sent
                // to the store.
                if (redirectedToStore) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
