/*
 * One listener class serves several buttons of the feedback screen, and the kind fixed at
 * construction picks which activity action a click triggers.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

/**
 * Click handlers of the feedback screen, chosen by kind: 0 sends the report, 2 goes on from the
 * question stage with the chosen reason, 3 (the toolbar's navigation button) acts as back.
 */
public final class ClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int kind;

    public ClickListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FeedbackActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // A static helper that takes the activity, unlike the instance call made for kind
                // 2.
                FeedbackActivity.sendFeedback(activity);
                return;
            case 2:
                activity.onOptionSelected();
                return;
            // Every kind other than 0 and 2 lands here, not only 3.
            default:
                // Goes through the dispatcher, so the same back handling runs as for the system
                // back button.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
