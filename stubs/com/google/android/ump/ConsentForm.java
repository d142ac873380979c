// Stand-in for Google UMP's ConsentForm (com.google.android.ump:user-messaging-platform, not served): the loaded consent form; here a plain dialog made by UserMessagingPlatform.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    /**
     * Shows the form over activity; onConsentFormDismissedListener hears once, with null after the
     * user has answered or with the error that kept the form from showing.
     */
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
