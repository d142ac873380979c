/*
 * A suspend lambda written in Java form. invoke takes a collected value and a continuation and
 * returns Unit directly. The kind chosen at construction selects the action; only kind 4 exists,
 * and any other kind throws on the first value.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialogButton;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zenvetec.mirror.free.R;

/**
 * Per-value actions of collected flows, chosen by kind. Kind 4 handles the answer of the feedback
 * screen's email dialogs: "send anyway" sends the report without an email address; the other
 * button leaves the user on the screen to enter one. It never suspends.
 */
public final class CollectFunction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object target;
    public final int kind;

    public CollectFunction(Object target, Continuation<?> completion, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Continuation<? super Unit> continuation) {
        switch (this.kind) {
            case 4: {
                FeedbackActivity activity = (FeedbackActivity) this.target;
                // Only the button whose text resource is the send-anyway string triggers the send;
                // other buttons, and any value that is not a button, are ignored.
                if (value instanceof InteractionDialogButton
                        && ((InteractionDialogButton) value).getTextResId() == R.string.redist_feedback_send_anyway) {
                    // A TaskDispatcher of kind 12 on this activity is what starts the send.
                    new TaskDispatcher(activity, 12).run();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown collect function kind " + this.kind);
        }
    }
}
