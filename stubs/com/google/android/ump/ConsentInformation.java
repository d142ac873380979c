// Stand-in for Google UMP's ConsentInformation (com.google.android.ump:user-messaging-platform, not served): the consent status kept on this device; a form is required until the user has answered one.
package com.google.android.ump;

import android.app.Activity;

/**
 * UMP's ConsentInformation also has canRequestAds, isConsentFormAvailable,
 * getPrivacyOptionsRequirementStatus and reset, which this stub lacks.
 */
public interface ConsentInformation {

    /**
     * 0 unknown, 1 not required, 2 required, 3 obtained.
     */
    int getConsentStatus();

    /**
     * Brings the status up to date for params; one of the two listeners hears on the main thread.
     */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
            OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
