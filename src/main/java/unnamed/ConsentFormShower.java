/*
 * Sets the process-wide flag before handing the form to the UMP SDK. The flag is therefore already
 * true while the form is on screen, and it stays true even if show throws.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

/**
 * Shows a loaded consent form for ConsentManager.showForm and records that a form has been shown in
 * this process (ConsentManager.isShowing, never cleared), which showForm reads in test
 * environments to show it only once.
 */
public final class ConsentFormShower {
    private ConsentFormShower() {
    }

    public static void show(ConsentForm consentForm, Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentManager.isShowing = true;
        consentForm.show(activity, listener);
    }
}
