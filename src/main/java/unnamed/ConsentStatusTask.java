/*
 * Callback that reports and then acts on the owning ConsentManager's current consent status. It
 * logs an analytics event with the elapsed-time bucket, the status label and the session counter.
 * It then routes the flow: status 3 finishes with granted or denied, status 2 loads the consent
 * form, and any other status finishes as not required. All state it reads and changes lives on the
 * ConsentManager.
 */
package unnamed;

import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.zenrolio.foundation.analytics.DurationBuckets;

import kotlin.jvm.functions.Function0;

public final class ConsentStatusTask implements Function0 {
    public final long timeRange;
    public final ConsentManager owner;

    /**
     * j is the start reading later handed to MonotonicClock.elapsedSince to compute the logged
     * time bucket.
     */
    public ConsentStatusTask(long j, ConsentManager consentManager) {
        this.timeRange = j;
        this.owner = consentManager;
    }

    @Override
    public final Object invoke() {
        boolean showing = ConsentManager.isShowing;
        long elapsed = MonotonicClock.elapsedSince(this.timeRange);
        ConsentManager consentManager = this.owner;
        ConsentInformation consentInformation = consentManager.consentInformation;
        Handler handler = consentManager.startHandler;
        int consentStatus = consentInformation.getConsentStatus();
        int type = consentManager.sessionCounter.getValue();
        AnalyticsParam[] analyticsParamArr = new AnalyticsParam[3];
        analyticsParamArr[0] = new AnalyticsParam("timeRange", DurationBuckets.getBucketLabel(TimeInstant.toMillis(elapsed)), null);
        // The nested ternary maps 1 to not_required, 2 to required and 3 to obtained; any other
        // value, 0 included, becomes unknown.
        analyticsParamArr[1] = new AnalyticsParam("status", consentStatus != 1 ? consentStatus != 2 ? consentStatus != 3 ? "unknown" : "obtained" : "required" : "not_required", null);
        String valueOf = String.valueOf(type);
        analyticsParamArr[2] = new AnalyticsParam("type", valueOf, null);
        LogSink.INSTANCE.log(new AnalyticsEvent("GoogleConsentStatusUpdate", analyticsParamArr));
        // Both finishing branches clear every pending callback and message on startHandler (a null
        // token matches all), so work queued for the flow cannot run after the result is
        // delivered. The form branch leaves them in place.
        if (consentInformation.getConsentStatus() == 3) {
            // onConsentReset runs when consent is obtained but hasAdsConsent is false; the result
            // is then reported as CONSENT_DENIED.
            if (!ConsentState.hasAdsConsent()) {
                consentManager.onConsentReset();
            }
            handler.removeCallbacksAndMessages((Object) null);
            consentManager.finishConsentFlow(ConsentState.hasAdsConsent() ? ConsentResult.CONSENT_GRANTED : ConsentResult.CONSENT_DENIED, consentManager.pendingRequest);
        } else if (consentInformation.getConsentStatus() == 2) {
            consentManager.loadConsentForm();
        } else {
            handler.removeCallbacksAndMessages((Object) null);
            consentManager.finishConsentFlow(ConsentResult.NOT_REQUIRED, consentManager.pendingRequest);
            // ConsentState.onNotRequired runs only after finishConsentFlow has delivered
            // NOT_REQUIRED.
            ConsentState.onNotRequired();
        }
        return UnitObject.INSTANCE;
    }
}
