/*
 * Ends a consent-form show on ConsentManager. It resets the manager's form fields, logs either the
 * show error or the dismissal with placement and type, and hands the outcome to finishConsentFlow
 * with the manager's pendingRequest.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.zenrolio.foundation.analytics.DurationBuckets;

/**
 * Dismiss callback of a consent form shown by ConsentManager.showForm. The form is used up either
 * way. A show error ends the flow as FAILED_TO_SHOW; otherwise the user's answer, read from the
 * stored TCF data, ends it as CONSENT_GRANTED or CONSENT_DENIED.
 */
public final class FormShowCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager owner;
    public final String placement;
    /**
     * The session counter value when the form was shown, logged as "type".
     */
    public final int type;

    public FormShowCallback(ConsentManager owner, String placement, int type) {
        this.owner = owner;
        this.placement = placement;
        this.type = type;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ConsentManager consentManager = this.owner;
        // These three fields are cleared before the branch, so both the error path and the normal
        // path leave the manager holding no form.
        consentManager.formShowing = false;
        consentManager.consentForm = null;
        consentManager.loaded = false;
        MonotonicTimeMark shownAt = consentManager.lastShowTime;
        // timeRange is null when no show time was recorded. It is computed for both paths, but
        // only the dismiss event carries it.
        String timeRange = shownAt != null
                ? DurationBuckets.getBucketLabel(TimeInstant.toMillis(MonotonicClock.elapsedSince(shownAt.nanos)))
                : null;
        // A non-null FormError means the form failed to show. The user gave no answer, so consent
        // is not read on this path.
        if (formError != null) {
            LogSink.INSTANCE.log(new AnalyticsEvent("GoogleConsentFormShowError",
                    new AnalyticsParam("error", formError.getErrorCode(), null),
                    new AnalyticsParam("placement", this.placement, null),
                    new AnalyticsParam("type", String.valueOf(this.type), null)));
            consentManager.finishConsentFlow(ConsentResult.FAILED_TO_SHOW, consentManager.pendingRequest);
            return;
        }
        // Consent is read once, here, and that value alone decides between CONSENT_GRANTED and
        // CONSENT_DENIED, whatever refresh() does afterwards.
        boolean granted = ConsentState.hasAdsConsent();
        LogSink.INSTANCE.log(new AnalyticsEvent("GoogleConsentFormDismiss",
                new AnalyticsParam("placement", this.placement, null),
                new AnalyticsParam("timeRange", timeRange, null),
                new AnalyticsParam("type", String.valueOf(this.type), null)));
        ConsentState.refresh();
        consentManager.finishConsentFlow(granted ? ConsentResult.CONSENT_GRANTED : ConsentResult.CONSENT_DENIED,
                consentManager.pendingRequest);
    }
}
