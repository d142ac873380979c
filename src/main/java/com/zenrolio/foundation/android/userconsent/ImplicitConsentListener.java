/*
 * Callback that moves the stored consent status to UNKNOWN when the location is in the EEA or
 * unknown; in every other case it only logs.
 */
package com.zenrolio.foundation.android.userconsent;

import com.zenrolio.foundation.analytics.RedistEvent;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class ImplicitConsentListener implements ConsentCallback {
    public final Consent consent;

    public ImplicitConsentListener(Consent consent) {
        this.consent = consent;
    }

    @Override
    public void onResult(boolean isEeaUnknown) {
        Consent.LOG.info("request: IMPLICIT status update to %s", isEeaUnknown ? "UNKNOWN" : "same");
        // Outside the EEA the stored status is left as it was, and the log line above reports
        // "same".
        if (isEeaUnknown) {
            // Update consent status to UNKNOWN for implicit flow
            consent.consentStore.setStatus(ConsentStatus2.UNKNOWN);
        }
    }

    /**
     * Errors log a usage event and leave the stored status unchanged.
     */
    @Override
    public void onError(String errorDescription) {
        ((PlatformSpecific) PlatformSpecific.getInstance()).getUsageLogger().logEvent(new RedistEvent("ConsentStatusError"));
    }
}
