/*
 * Turns a successful form load into ConsentManager state. The code reads sessionCounter, writes
 * consentForm and loaded, clears startHandler and completes pendingRequest, in that order:
 * analytics, form storage, timeout removal, completion.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.zenrolio.foundation.analytics.DurationBuckets;

import kotlin.jvm.functions.Function1;

/**
 * Success callback of ConsentManager.loadConsentForm (through CallbackDispatcher kind 2). Logs the load
 * time measured from start (a MonotonicClock reading), keeps the form for showForm and ends the
 * request as REQUIRED: the form is ready and the ConsentFlowController decides when to show it.
 */
public final class FormLoadTask implements Function1 {
    public final long start;
    public final ConsentManager owner;

    public FormLoadTask(long start, ConsentManager owner) {
        this.start = start;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object response) {
        ConsentForm form = (ConsentForm) response;
        ConsentManager consentManager = this.owner;
        // elapsed is converted to milliseconds and then bucketed, so the event carries a range
        // label rather than an exact duration.
        long elapsed = MonotonicClock.elapsedSince(this.start);
        int type = consentManager.sessionCounter.getValue();
        LogSink.INSTANCE.log(new AnalyticsEvent("GoogleConsentFormLoad",
                new AnalyticsParam("timeRange", DurationBuckets.getBucketLabel(TimeInstant.toMillis(elapsed)), null),
                new AnalyticsParam("type", String.valueOf(type), null)));
        // The form and the loaded flag are set before finishConsentFlow, so anything that call
        // triggers already finds a loaded form.
        consentManager.consentForm = form;
        consentManager.loaded = true;
        // A result is reported, so the pending timeout must not fire after it.
        consentManager.startHandler.removeCallbacksAndMessages(null);
        consentManager.finishConsentFlow(ConsentResult.REQUIRED, consentManager.pendingRequest);
        return UnitObject.INSTANCE;
    }
}
