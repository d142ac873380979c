/*
 * Runs as a resumable state machine: at label 0 it builds the report and starts the send through
 * withContext, and at label 1 it takes the result when the send resumes the coroutine after
 * suspending. Each invoke builds a fresh instance through create, so every run starts at label 0
 * with the same target, argument and kind. After the send, the outcome is handled on the
 * coroutine's own dispatcher, not IO.
 */
package unnamed;

import android.content.Intent;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import zenvetec.mirror.free.R;

/**
 * Coroutine bodies chosen by kind. Kind 7 sends the feedback screen's report to the feedback
 * service: target is the FeedbackActivity, argument the email address the user entered (null to
 * send without one). The request runs on the IO dispatcher; on success the screen closes with
 * RESULT_OK, otherwise it stays open with a notice so the user can try again.
 */
public final class RecordingSuspendLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object target;
    public final Object argument;
    /**
     * Only kind 7 is handled; any other kind throws in invokeSuspend.
     */
    public final int kind;
    /**
     * 0 before the first step, 1 once the send has been started.
     */
    public int label;

    public RecordingSuspendLambda(Object target, Object argument, Continuation<?> completion, int kind) {
        super(2, (Continuation<Object>) completion);
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new RecordingSuspendLambda(this.target, this.argument, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((RecordingSuspendLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 7:
                return sendReport(result);
            default:
                throw new IllegalStateException("Unknown coroutine kind " + this.kind);
        }
    }

    private Object sendReport(Object result) {
        FeedbackActivity activity = (FeedbackActivity) this.target;
        // withContext returns this marker when it suspends; the coroutine then resumes through
        // invokeSuspend with label 1.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                // Rethrows if the coroutine was started with a failure.
                ResultKt.throwOnFailure(result);
                String email = (String) this.argument;
                // The rating goes in the form id, as for the email report.
                FeedbackReport report = new FeedbackReport(activity, activity.selectedReason, activity.message, activity.getConfig().emailParams, activity.getConfig().rating, "", email, null);
                // Set before withContext so that a resume lands in case 1.
                this.label = 1;
                Function2<Object, Continuation<? super Boolean>, Object> request = (scope, continuation) -> FeedbackSender.send(activity, report);
                result = BuildersKt.withContext(Dispatchers.getIO(), request, this);
                if (result == suspended) {
                    return suspended;
                }
                // withContext finished without suspending, so result already holds the Boolean.
                break;
            }
            case 1:
                // An exception from the send is rethrown here, ending the coroutine without the
                // notice.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The Boolean that FeedbackSender.send returned.
        if ((Boolean) result) {
            Intent intent = new Intent();
            intent.putExtra("zendesk_ticket_sent", true);
            // True only when an email address was given.
            intent.putExtra("zendesk_with_email", this.argument != null);
            // -1 is RESULT_OK. finishActivity skips finish(), which would replace this result.
            activity.setResult(-1, intent);
            // Posted after the result is set and before the screen finishes.
            AnalyticsHub.events.post(CloseEvent.INSTANCE);
            FeedbackActivity.finishActivity(activity);
        } else {
            activity.showCustomToast(R.string.redist_feedback_send_failed);
        }
        return Unit.INSTANCE;
    }
}
