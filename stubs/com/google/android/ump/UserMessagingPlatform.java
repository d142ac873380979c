// Stand-in for Google UMP's UserMessagingPlatform (com.google.android.ump:user-messaging-platform, not served): consent kept in the app's default preferences under the IAB TCF keys, and a plain consent / do-not-consent dialog as the consent form and the privacy options form.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

public final class UserMessagingPlatform {
    static final String KEY_GDPR_APPLIES = "IABTCF_gdprApplies";
    static final String KEY_PURPOSE_CONSENTS = "IABTCF_PurposeConsents";
    /**
     * TCF 2.2 has 11 purposes; one answer covers them all.
     */
    static final int PURPOSE_COUNT = 11;

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    /**
     * The consent information of this device. It holds no state of its own beyond the debug
     * settings of its last update: the answer is read from the preferences each time.
     */
    public static ConsentInformation getConsentInformation(Context context) {
        // A new object is made on every call, so a debug geography set by one object's update is
        // not seen by another; UMP hands out one shared instance.
        return new StoredConsentInformation(context.getApplicationContext());
    }

    /**
     * Hands a new form to onConsentFormLoadSuccessListener on the main thread. Nothing is fetched,
     * so loading does not fail.
     */
    public static void loadConsentForm(Context context,
            OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener,
            OnConsentFormLoadFailureListener onConsentFormLoadFailureListener) {
        ConsentForm form = new DialogConsentForm("Your privacy");
        new Handler(Looper.getMainLooper()).post(() -> onConsentFormLoadSuccessListener.onConsentFormLoadSuccess(form));
    }

    /**
     * Shows the form again, so the user can change the earlier answer; the listener hears as for
     * ConsentForm.show.
     */
    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        new DialogConsentForm("Privacy options").show(activity, onConsentFormDismissedListener);
    }

    /**
     * The app's default preferences ("<package>_preferences"), where the TCF keys are kept.
     */
    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Stores an answer the way a TCF consent form does: GDPR applies, and every purpose is
     * consented to ('1') or refused ('0').
     */
    static void storeAnswer(Context context, boolean consent) {
        char[] purposes = new char[PURPOSE_COUNT];
        Arrays.fill(purposes, consent ? '1' : '0');
        // Only these two keys are written; UMP, as a TCF consent platform, also stores keys such
        // as IABTCF_TCString.
        preferences(context).edit()
                .putInt(KEY_GDPR_APPLIES, 1)
                .putString(KEY_PURPOSE_CONSENTS, new String(purposes))
                .apply();
    }

    private static final class StoredConsentInformation implements ConsentInformation {
        private final Context context;
        private int debugGeography;

        StoredConsentInformation(Context context) {
            this.context = context;
        }

        /**
         * Obtained (3) once an answer is stored, required (2) until then; not required (1) when the
         * last update asked for the not-EEA debug geography.
         */
        @Override
        public int getConsentStatus() {
            if (debugGeography == 2) {
                return 1;
            }
            // Before any update this already answers 2 or 3, where UMP answers 0 (unknown).
            return preferences(context).contains(KEY_PURPOSE_CONSENTS) ? 3 : 2;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            ConsentDebugSettings debugSettings = params.consentDebugSettings;
            // The debug geography applies on any device, whatever test device ids were added; UMP
            // applies debug settings only to listed test devices.
            debugGeography = debugSettings != null ? debugSettings.debugGeography : 0;
            // This always succeeds, as nothing is requested; UMP calls the failure listener when
            // the request fails.
            new Handler(Looper.getMainLooper()).post(onConsentInfoUpdateSuccessListener::onConsentInfoUpdateSuccess);
        }
    }

    private static final class DialogConsentForm implements ConsentForm {
        private final String title;

        DialogConsentForm(String title) {
            this.title = title;
        }

        /**
         * A dialog that cannot be cancelled: the user answers with one of its two buttons, the
         * answer is stored and the listener hears null. A finishing or destroyed activity gets
         * error 3 (invalid operation) instead.
         */
        @Override
        public void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener) {
            if (activity.isFinishing() || activity.isDestroyed()) {
                onConsentFormDismissedListener.onConsentFormDismissed(
                        new FormError(3, "The consent form cannot be shown over a finishing activity."));
                return;
            }
            Context context = activity.getApplicationContext();
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage("This app and its advertising partners store and access information on this device"
                            + " to show and measure ads. Do you consent?")
                    .setCancelable(false)
                    .setPositiveButton("Consent", (dialog, which) -> {
                        storeAnswer(context, true);
                        onConsentFormDismissedListener.onConsentFormDismissed(null);
                    })
                    .setNegativeButton("Do not consent", (dialog, which) -> {
                        storeAnswer(context, false);
                        onConsentFormDismissedListener.onConsentFormDismissed(null);
                    })
                    .show();
        }
    }
}
