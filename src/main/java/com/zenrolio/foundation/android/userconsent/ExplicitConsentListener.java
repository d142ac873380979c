/*
 * Handles the consent-info result for the explicit flow. When the location is in the EEA or
 * unknown, it shows a non-closeable ConsentActivity, and the outcome later reaches dismissCallback
 * through Consent's pending requests. Otherwise, and on any request error, it stores IMPLICIT and
 * passes true to dismissCallback's b directly. Each branch logs a usage event.
 */
package com.zenrolio.foundation.android.userconsent;

import android.app.Activity;

import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.analytics.RedistEvent;
import com.zenrolio.foundation.android.userconsent.logging.ConsentLogger;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.general.diagnostics.TaggedLogger;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

public class ExplicitConsentListener implements ConsentCallback {
    public final Consent consent;

    public final Activity activity;
    public final ConsentAppInfo appInfo;
    public final boolean darkTheme;
    public final com.google.firebase.inappmessaging.internal.injection.modules.a dismissCallback;

    public ExplicitConsentListener(Consent consent,
                                   Activity activity,
                                   ConsentAppInfo appInfo,
                                   boolean darkTheme,
                                   com.google.firebase.inappmessaging.internal.injection.modules.a dismissCallback) {
        this.consent = consent;
        this.activity = activity;
        this.appInfo = appInfo;
        this.darkTheme = darkTheme;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public void onResult(boolean isEeaUnknown) {
        // This branch returns right after launching the activity, so neither the IMPLICIT status
        // nor the direct callback applies on it.
        if (isEeaUnknown) {
            // Show consent dialog for explicit flow
            ((PlatformSpecific) PlatformSpecific.getInstance()).getUsageLogger().logEvent(ConsentLogger.create(false));
            
            // Consent dialog is not closeable
            consent.showConsentActivity(activity, appInfo, false, darkTheme, dismissCallback);
            return;
        }

        ((PlatformSpecific) PlatformSpecific.getInstance()).getUsageLogger().logEvent(new RedistEvent("ConsentStatusUpdate", new EventParameter[]{new EventParameter<>("isEEAUser", Boolean.FALSE)}));

        // Update consent status to IMPLICIT for implicit flow
        Logs log = Consent.LOG;
        Object[] args = new Object[0];
        TaggedLogger logger = log.logger;
        if (logger.enabled) {
            logger.log("INFO", "request: UNKNOWN status update to IMPLICIT", args);
        }
        // The status is stored before the callback runs. The true passed next matches what a
        // granted choice sends through notifyPendingRequests.
        consent.consentStore.setStatus(ConsentStatus2.IMPLICIT);
        dismissCallback.b(true);
    }

    @Override
    public void onError(String errorDescription) {
        Logs log = Consent.LOG;
        Object[] args = new Object[0];
        TaggedLogger logger = log.logger;
        if (logger.enabled) {
            logger.log("INFO", "request: UNKNOWN status update to IMPLICIT due to network error", args);
        }
        
        // A network failure is handled like a non-EEA result: the status becomes IMPLICIT, the
        // callback gets true, and errorDescription is not used. The error event is logged after
        // the callback.
        consent.consentStore.setStatus(ConsentStatus2.IMPLICIT);
        dismissCallback.b(true);
        ((PlatformSpecific) PlatformSpecific.getInstance()).getUsageLogger().logEvent(new RedistEvent("ConsentStatusError"));
    }
}
