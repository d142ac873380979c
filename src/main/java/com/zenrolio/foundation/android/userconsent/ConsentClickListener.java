/*
 * Click handler for ConsentActivity; an integer action chooses what a click does. Action 0 returns
 * the screen to its main view, 1 records GRANTED, and any other value records DENIED. The grant
 * and deny paths notify Consent.INSTANCE's pending requests with true or false and then finish the
 * activity.
 */
package com.zenrolio.foundation.android.userconsent;

import android.view.View;
import android.widget.TextView;

import zenvetec.mirror.free.R;

public final class ConsentClickListener implements View.OnClickListener {
    public final int action;
    public final ConsentActivity consentActivity;

    public ConsentClickListener(ConsentActivity consentActivity, int action) {
        this.action = action;
        this.consentActivity = consentActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Restores the main layout: the first header text is shown, the main content and main
            // buttons become visible, and the learn-more panel and OK button are gone.
            case 0: {
                ConsentActivity activity = this.consentActivity;

                ((TextView) activity.findViewById(R.id.consent_activity_header_view)).setText(R.string.consent_activity_header_text1);
                activity.findViewById(R.id.consent_activity_main).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.consent_activity_buttons_main).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.consent_activity_learn_more).setVisibility(View.GONE);
                activity.findViewById(R.id.consent_activity_ok_button).setVisibility(View.GONE);
                break;
            }
            case 1: {
                ConsentActivity activity = this.consentActivity;

                ConsentActivity.LOG.info("showDialog: change consent status from %s to GRANTED", activity.getConsentStatus().toString());
                // Writes through a new ConsentManager, not through Consent.INSTANCE.consentStore.
                // The log line above reads the activity's status before this write.
                new ConsentManager().setStatus(ConsentStatus2.GRANTED);
                Consent.INSTANCE.notifyPendingRequests(true);
                activity.finish();
                break;
            }
            default: {
                ConsentActivity activity = this.consentActivity;

                ConsentActivity.LOG.info("showDialog: change consent status from %s to DENIED", activity.getConsentStatus().toString());
                new ConsentManager().setStatus(ConsentStatus2.DENIED);
                // Deny and grant differ only in the stored status and the flag passed to pending
                // requests; for example, action 2 lands here and sends false.
                Consent.INSTANCE.notifyPendingRequests(false);
                activity.finish();
                break;
            }
        }
    }
}
