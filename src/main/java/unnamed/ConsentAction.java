/*
 * One class serves three roles for a ConsentManager. onResume acts only for kind 0 and onDestroy
 * only for kind 1, while invoke does not check kind. All of them read and change the manager's
 * fields directly rather than through methods. Destroy and load failure both empty startHandler so
 * that nothing queued runs once the screen or the flow has ended.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function1;

/**
 * The consent manager's own callbacks, picked by kind. Kinds 0 and 1 observe the screen's
 * lifecycle: 0 shows a loaded form that is still waiting when the screen resumes (showForm skips
 * "not_resumed" and keeps the form for this), 1 lets go of everything when the screen is
 * destroyed. Kind 2 is the failure callback of loadConsentForm (through CallbackDispatcher kind 3).
 */
public final class ConsentAction implements DefaultLifecycleObserver, Function1 {
    public final ConsentManager owner;
    public final int kind;

    public ConsentAction(ConsentManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        ConsentManager consentManager = this.owner;
        // All four checks must pass: a form exists, it has finished loading, and it is not already
        // on screen. A visible form is therefore not shown again on a second resume.
        if (this.kind == 0 && consentManager.loaded && consentManager.consentForm != null
                && !consentManager.formShowing) {
            consentManager.showForm("resume");
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        if (this.kind != 1) {
            return;
        }
        ConsentManager consentManager = this.owner;
        // No timeout, retry or form may reach the destroyed screen.
        consentManager.startHandler.removeCallbacksAndMessages(null);
        consentManager.handler.removeCallbacksAndMessages(null);
        // The network callback is dropped after both handlers are emptied, so no late retry can be
        // queued by it.
        consentManager.unregister();
        // Clearing the form and the loaded flag leaves nothing for a kind 0 onResume to show.
        consentManager.consentForm = null;
        consentManager.loaded = false;
    }

    /**
     * Kind 2: the form could not be loaded. The error code is logged and the request ends as
     * FAILED_TO_LOAD.
     */
    @Override
    public final Object invoke(Object response) {
        FormError formError = (FormError) response;
        ConsentManager consentManager = this.owner;
        // The session counter's value is logged as the type parameter, turned into a string.
        int type = consentManager.sessionCounter.getValue();
        LogSink.INSTANCE.log(new AnalyticsEvent("GoogleConsentFormError",
                new AnalyticsParam("error", formError.getErrorCode(), null),
                new AnalyticsParam("type", String.valueOf(type), null)));
        // Pending startHandler callbacks are dropped before the flow finishes, so none of them
        // runs for a flow that has already ended.
        consentManager.startHandler.removeCallbacksAndMessages(null);
        consentManager.finishConsentFlow(ConsentResult.FAILED_TO_LOAD, consentManager.pendingRequest);
        // A Function1 must return a value; Unit is returned since the result is not used.
        return UnitObject.INSTANCE;
    }
}
