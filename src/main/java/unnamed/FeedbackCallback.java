/*
 * Two-argument callback for the feedback screen; the type given at construction picks its
 * behaviour. Type 0 handles a reason choice, an Integer reason id plus a Boolean flag. It enables
 * the action button, records the reason, notifies the ads controller when the flag is true, and
 * sets the issue flag on a new state for issue reasons. Any other type takes message and email
 * strings, stores both on the activity, and enables the button only for a non-blank message. Both
 * paths return Unit.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.IssueStage;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import zenvetec.mirror.free.R;

public final class FeedbackCallback implements Function2 {
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity feedbackActivity, int i) {
        this.type = i;
        activity = feedbackActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        UnitObject unitObject = UnitObject.INSTANCE;
        FeedbackActivity feedbackActivity = this.activity;
        switch (i) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                FeedbackActivity.Launcher launcher = FeedbackActivity.companion;
                feedbackActivity.getBinding().actionButton.setEnabled(true);
                feedbackActivity.selectedReason = intValue;
                if (booleanValue) {
                    feedbackActivity.adsController.notifyChoice();
                }
                // A reason that the config maps to an IssueStage, or the "experienced an issue"
                // string id itself, sets the issue flag to true.
                if (feedbackActivity.getConfig().stages.get(Integer.valueOf(intValue)) instanceof IssueStage) {
                    FeedbackIssueState mState = new FeedbackIssueState();
                    KProperty kProperty = FeedbackIssueState.PROPERTIES[0];
                    mState.issueFlag.setValue(mState, kProperty, Boolean.TRUE);
                } else if (intValue == R.string.redist_feedback_i_experienced_an_issue) {
                    FeedbackIssueState mState2 = new FeedbackIssueState();
                    KProperty kProperty2 = FeedbackIssueState.PROPERTIES[0];
                    mState2.issueFlag.setValue(mState2, kProperty2, Boolean.TRUE);
                }

                break;
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                FeedbackActivity.Launcher launcher2 = FeedbackActivity.companion;
                // A null message or email throws here, before anything is stored.
                str.getClass();
                str2.getClass();
                feedbackActivity.message = str;
                feedbackActivity.email = str2;
                // Example: a message of only spaces leaves the button disabled, while "Hi" enables
                // it.
                feedbackActivity.getBinding().actionButton.setEnabled(!TextUtils2.isBlank(str));
        }
        return unitObject;
    }
}
