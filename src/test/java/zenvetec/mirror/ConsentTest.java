/*
 * Drives the consent dialog on first start and the privacy-options dialog from the drawer, then
 * reads the stored answer from the default shared preferences under IAB TCF keys. Before each test
 * the shared LogSink.logger is swapped for a recorder that keeps logged event names and set
 * properties; this is how the tests see analytics react to the answer. After each test the old
 * logger is restored, and launch and consent state are reset. The last case drives
 * ConsentState.hasAdsConsent directly by writing the TCF keys.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zenvetec.mirror.AppLaunch.idle;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ConsentManager;
import unnamed.ConsentState;
import unnamed.CrashReporter;
import unnamed.LogSink;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * The consent form on the first start, the stored answer (IAB TCF keys in the default
 * preferences) that later starts, ads and analytics read, and the drawer's privacy options.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Filled by the recorder below; it starts empty in every test because JUnit creates a new
     * instance for each test method.
     */
    private final List<String> events = new ArrayList<>();
    private final Map<String, String> properties = new HashMap<>();
    /**
     * The logger in place before this test, put back afterwards so the recorder does not outlive
     * the test.
     */
    private CrashReporter previous;

    @Before
    public void recordAnalytics() {
        previous = LogSink.logger;
        // Keeps only events and properties; log lines and exceptions are dropped.
        LogSink.logger = new CrashReporter() {
            @Override public void log(String message) { }
            @Override public void recordException(Throwable throwable) { }
            @Override public void logEvent(String name) { events.add(name); }
            @Override public void setProperty(String key, String value) { properties.put(key, value); }
        };
    }

    @After
    public void oneProfilePerProcess() {
        LogSink.logger = previous;
        AppLaunch.reset();
        // A static flag, cleared so the next test does not start with it set.
        ConsentManager.isShowing = false;
    }

    private static ActivityController<MainActivity> start() throws Exception {
        AppLaunch.frontCameraGranted();
        // The consent info update and the form load answer on the main looper.
        return AppLaunch.startMain();
    }

    private static AlertDialog shownForm(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("a consent form is shown", dialog);
        assertTrue(dialog.isShowing());
        assertEquals(title, String.valueOf(Shadows.shadowOf(dialog).getTitle()));
        return dialog;
    }

    private static SharedPreferences tcf() {
        Application app = RuntimeEnvironment.getApplication();
        // The file name Android uses for the default shared preferences; mode 0 is MODE_PRIVATE.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    }

    /** The job: the first start asks, the answer is stored and applied, the next start does not ask. */
    @Test
    public void firstStartAsksOnceAndTheAnswerIsKept() throws Exception {
        ActivityController<MainActivity> first = start();
        AlertDialog form = shownForm("Your privacy");
        assertTrue(events.contains("GoogleConsentFormShow"));

        // The negative button is the refusal; performClick returns true only when a click listener
        // ran.
        assertTrue(form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick());
        idle();
        assertFalse(form.isShowing());
        // 1 records that GDPR applies; -1 would mean the key was never written.
        assertEquals(1, tcf().getInt("IABTCF_gdprApplies", -1));
        // Eleven characters, one per TCF purpose in order, all 0 for a refusal.
        assertEquals("00000000000", tcf().getString("IABTCF_PurposeConsents", null));
        assertFalse("ads read the refusal", ConsentState.hasAdsConsent());
        assertEquals("analytics read the refusal", "denied", properties.get("ads_consent"));
        assertTrue(events.contains("GoogleConsentFormDismiss"));

        // The first activity is torn down fully before the second start, so only one main screen
        // is alive.
        first.pause().stop().destroy();
        // Cleared so the checks that follow see only the second start's events.
        events.clear();
        start();
        // The latest alert dialog is still the first start's form, so no new dialog was built.
        assertSame("the next start does not ask again", form, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(events.contains("GoogleConsentStatusUpdate"));
        assertFalse(events.contains("GoogleConsentFormShow"));
        assertFalse(ConsentState.hasAdsConsent());
    }

    /** The drawer's privacy item shows the options again, and a changed answer replaces the old one. */
    @Test
    public void privacyItemShowsTheOptionsAgain() throws Exception {
        MainActivity activity = start().get();
        AlertDialog form = shownForm("Your privacy");
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        activity.findViewById(R.id.hamburger_button).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.privacy_menu_item).performClick());
        idle();
        AlertDialog options = shownForm("Privacy options");
        // A separate dialog, not the first form shown again.
        assertNotSame(form, options);
        assertTrue(events.contains("GooglePrivacyFormShow"));

        assertTrue(options.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        idle();
        // Agreeing writes 1 for all eleven purposes, replacing the stored refusal.
        assertEquals("11111111111", tcf().getString("IABTCF_PurposeConsents", null));
        assertTrue(events.contains("GooglePrivacyFormAgreed"));
        assertTrue("ads read the new answer", ConsentState.hasAdsConsent());
        assertEquals("granted", properties.get("ads_consent"));
    }

    /**
     * The rule ads rest on: consent is needed only where GDPR applies, and then purpose 1 (store
     * and access information on the device) must be consented to.
     */
    @Test
    public void adsConsentFollowsGdprAndPurposeOne() throws Exception {
        MainLoopGuard.drop();
        // With no TCF keys stored, hasAdsConsent returns true.
        assertTrue("no stored answer, GDPR not known to apply", ConsentState.hasAdsConsent());
        // gdprApplies 0 gives consent even though purpose 1 is 0 here.
        tcf().edit().putInt("IABTCF_gdprApplies", 0).putString("IABTCF_PurposeConsents", "0").commit();
        assertTrue("GDPR does not apply", ConsentState.hasAdsConsent());
        tcf().edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "").commit();
        assertFalse("GDPR applies, no purposes", ConsentState.hasAdsConsent());
        // Only the first character, purpose 1, decides: "10" passes, while "01", with purpose 2
        // set but not purpose 1, fails.
        tcf().edit().putString("IABTCF_PurposeConsents", "10").commit();
        assertTrue("purpose 1 consented", ConsentState.hasAdsConsent());
        tcf().edit().putString("IABTCF_PurposeConsents", "01").commit();
        assertFalse("purpose 1 refused", ConsentState.hasAdsConsent());
    }
}
