/*
 * Reacts to the consent form closing by logging one analytics event. A form error logs the error
 * code and stops there. Otherwise the stored IAB TCF strings decide between an agreed and a
 * disagreed event, and the consent state is then refreshed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        boolean showing = ConsentManager.isShowing;
        LogSink logSink = LogSink.INSTANCE;
        String eventName;
        // The early return on error means the consent state is not refreshed after a failed form.
        if (formError != null) {
            int errorCode = formError.getErrorCode();
            AnalyticsParam[] params = new AnalyticsParam[1];
            AnalyticsParam.Companion.getClass();
            Integer code = errorCode;
            params[0] = new AnalyticsParam("error", code, null);
            logSink.log(new AnalyticsEvent("GooglePrivacyFormErrorShow", params));
            return;
        }
        Context context = BaseApplication.getInstance();
        // The app's default shared preferences file, named after the package plus _preferences, is
        // where the TCF keys are read from.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        int gdprApplies = sharedPreferences.getInt("IABTCF_gdprApplies", -1);
        boolean agreed = true;
        // Purpose consents are checked only when GDPR applies (value 1); an absent key (-1) or 0
        // counts as agreed. Example: consents 11011 contain a 0 and give Disagreed, 11111 gives
        // Agreed, and a missing or empty string gives Disagreed.
        if (gdprApplies == 1) {
            String string = sharedPreferences.getString("IABTCF_PurposeConsents", null);
            if (string == null || string.length() == 0 || TextUtils2.contains(string, "0", false)) {
                agreed = false;
            }
        }
        if (agreed) {
            eventName = "GooglePrivacyFormAgreed";
        } else {
            eventName = "GooglePrivacyFormDisagreed";
        }
        logSink.log(new AnalyticsEvent(eventName, null, 2, null));
        ConsentState.refresh();
    }
}
