/*
 * One Function1 serving two feedback-screen callbacks, chosen by kind. The argument's type depends
 * on kind, so kind 1 must get a Boolean or the cast fails. Kind 0 walks back through the fragment
 * back stack, while kind 1 rewires the action button on every stage change.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zenvetec.mirror.free.R;

/**
 * Callbacks of the feedback screen, chosen by kind: 0 handles a back press (the argument is the
 * back-press callback), 1 follows a stage change (the argument is true for a stage with a text
 * input, false for a question stage).
 */
public final class Callback implements Function1 {
    public final FeedbackActivity activity;
    public final int kind;

    public Callback(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        FeedbackActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // The keyboard is closed first, so it does not stay over the previous stage.
                View focus = activity.getCurrentFocus();
                if (focus != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // Hiding needs a window token, so without a focused view this step is
                        // skipped and the back press goes on.
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
                // A later stage goes back to the one before it; the first stage closes the screen.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    // popBackStack is asynchronous, so the previous stage appears only after this
                    // callback returns.
                    fragmentManager.popBackStack();
                } else {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            default: {
                // A null argument throws NullPointerException when unboxed.
                boolean inputStage = (Boolean) obj;
                // A question stage leads on to the chosen reason; an input stage sends the report.
                activity.getBinding().actionButton.setText(inputStage ? R.string.redist_feedback_send : R.string.redist_feedback_next);
                // A new ClickListener replaces the old one on every change, so the button never
                // keeps the previous stage's action. Kind 0 is used for input stages and kind 2
                // for question stages.
                activity.getBinding().actionButton.setOnClickListener(new ClickListener(activity, inputStage ? 0 : 2));
                return Unit.INSTANCE;
            }
        }
    }
}
