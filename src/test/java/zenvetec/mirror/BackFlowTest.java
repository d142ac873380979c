/*
 * Exercises what back does on the main screen and the rating exit prompt it may start. Each test
 * launches through AppLaunch and advances the main looper two seconds after each step. Results are
 * checked through MainActivity's state manager and exit controller, the default shared
 * preferences, and Robolectric's record of started activities. Started activities are only
 * recorded, so prompts are built separately from the recorded intent and their result is handed
 * back by hand. Rating state is set by writing preference keys directly, before launch when the
 * launch must see it.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

import unnamed.ExitController;
import unnamed.MirrorStateManager;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.activity.appexit.ExitActivity;

/** Back on the main screen: closes the drawer, leaves a frozen frame, else exit prompt or finish. */
@RunWith(RobolectricTestRunner.class)
public class BackFlowTest {

    @After
    public void oneProfilePerProcess() {
        // Clears the statics that would otherwise keep the previous test's profile.
        AppLaunch.reset();
    }

    private static MainActivity launch() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        // launchMain only runs due tasks; this idle also runs the ones delayed by up to two
        // seconds.
        idle();
        return activity;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** Where ads allow it, the exit interstitial shows first and the screen closes once it is closed. */
    private static void closeExitAd(MainActivity activity, Dialog before) {
        Dialog ad = ShadowDialog.getLatestDialog();
        // The dialog is compared with the one from before back, so an earlier dialog still on
        // screen is not taken for the exit ad. With no new dialog, nothing is done and the finish
        // check applies directly.
        if (ad != null && ad != before && ad.isShowing()) {
            assertFalse("the screen waits for the exit ad", activity.isFinishing());
            // dismiss() stands in for the user closing the ad, which is what lets the screen
            // finish.
            ad.dismiss();
            idle();
        }
    }

    /** Robolectric draws no frames: let the drawer's slide run as the frames would. */
    private static void settle(CrossPromotionDrawerLayout drawerLayout) {
        // 100 frames of 16 ms, 1.6 s in all. computeScroll is where the drawer layout moves its
        // slide forward by one step.
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawerLayout.computeScroll();
        }
        idle();
    }

    @Test
    public void backClosesTheOpenDrawerAndStays() throws Exception {
        MainActivity activity = launch();
        CrossPromotionDrawerLayout drawerLayout = activity.getDrawerLayout();
        // performClick returns true only when a click listener ran.
        assertTrue(activity.findViewById(R.id.hamburger_button).performClick());
        settle(drawerLayout);
        assertTrue("the hamburger opens the drawer", drawerLayout.isDrawerOpen(GravityCompat.START));

        back(activity);
        // Closing the drawer also slides, so it needs the same frames before the check.
        settle(drawerLayout);

        assertFalse("back closes the drawer", drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // The back leaves the screen in the mirror state and does not move it to another state.
        assertSame(activity.stateManager.mirrorState, activity.stateManager.getCurrentState());
    }

    @Test
    public void backLeavesTheFrozenFrame() throws Exception {
        MainActivity activity = launch();
        MirrorStateManager states = activity.stateManager;
        // This button freezes the frame, which moves the state manager to its frozen state.
        assertTrue(activity.findViewById(R.id.freeze_play_pause).performClick());
        idle();
        assertSame(states.frozenState, states.getCurrentState());

        back(activity);

        assertSame(states.mirrorState, states.getCurrentState());
        // The still image is hidden again, so the live mirror shows.
        assertEquals(View.GONE, activity.findViewById(R.id.preview_image).getVisibility());
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOnTheMirrorFinishesWhenNoRatingIsDue() throws Exception {
        MainActivity activity = launch();
        // A single launch is below the five-launch threshold.
        assertFalse("no rating due after one launch", activity.getExitController().shouldShowPrompt());

        // Taken before back so that closeExitAd can tell a new ad from an older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        back(activity);

        // Nothing was started: with no prompt due, back goes straight to the exit.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        closeExitAd(activity, before);
        assertTrue("back closes the screen", activity.isFinishing());
    }

    @Test
    public void backOnTheMirrorShowsTheExitPromptWhenARatingIsDue() throws Exception {
        MainActivity activity = launchWithRatingDue();
        assertTrue(activity.getExitController().shouldShowPrompt());

        back(activity);

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("back starts the exit prompt", next);
        assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());
        // The prompt carries its rating configuration as a parcelable extra.
        assertNotNull(next.getParcelableExtra(ExitActivity.KEY_CONFIG));
        assertFalse(activity.isFinishing());
    }

    /** The main screen at the 20th launch, when the rating prompt is due. */
    private static MainActivity launchWithRatingDue() throws Exception {
        // Written with commit() before launch, so the value is stored when the app reads it. 20 is
        // past the first-show threshold of 5 and is later recorded as the shown launch number.
        prefs().edit().putInt("FULL_LAUNCH_COUNT", 20).commit();
        return launch();
    }

    /** The exit prompt MainActivity starts on back when a rating is due. */
    private static Intent exitPromptIntent() throws Exception {
        MainActivity activity = launchWithRatingDue();
        back(activity);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("back starts the exit prompt", next);
        assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static ExitActivity openExitPrompt(Intent started) {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started).setup().get();
        idle();
        return exit;
    }

    @Test
    public void fiveStarsOpenTheStoreAndTwoStarsOpenFeedback() throws Exception {
        Intent started = exitPromptIntent();
        // The store intent the prompt will open, taken from the configuration before any prompt
        // runs.
        Intent store = ((RatingConfig) started.getParcelableExtra(ExitActivity.KEY_CONFIG)).storeIntent;
        assertNotNull(store);
        // Registers an app for the store intent, which otherwise would have no handler.
        AppLaunch.storeAppAnswers(store);

        // Each prompt gets its own copy of the intent, so the two prompts do not share one object.
        ExitActivity exit = openExitPrompt(new Intent(started));
        assertTrue(exit.findViewById(R.id.star5).performClick());
        idle();

        Intent toStore = Shadows.shadowOf(exit).getNextStartedActivity();
        assertNotNull("five stars open the store", toStore);
        assertNotNull(toStore.getData());
        String uri = toStore.getData().toString();
        assertTrue(uri, uri.startsWith("market://") || uri.contains("play.google.com"));
        assertTrue(uri, uri.contains("zenvetec.mirror.free"));
        // Choosing a rating closes the prompt.
        assertTrue(exit.isFinishing());

        ExitActivity second = openExitPrompt(new Intent(started));
        assertTrue(second.findViewById(R.id.star2).performClick());
        idle();

        Intent toFeedback = Shadows.shadowOf(second).getNextStartedActivity();
        assertNotNull("two stars open the feedback form", toFeedback);
        assertEquals(FeedbackActivity.class.getName(), toFeedback.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    private static SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the name PreferenceManager uses for the default preferences, where the rating
        // keys are kept.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** "No" in the exit prompt stays on the mirror; the prompt counted as shown, so the next back leaves. */
    @Test
    public void exitPromptNoStaysAndTheNextBackLeaves() throws Exception {
        MainActivity activity = launchWithRatingDue();
        back(activity);
        // Taken as a for-result start, which keeps the intent the result is later delivered
        // against.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("back starts the exit prompt", started);

        ExitActivity exit = openExitPrompt(started.intent);
        assertTrue(exit.findViewById(R.id.no_button).performClick());
        assertTrue(exit.isFinishing());
        // Robolectric does not carry results between activities built separately, so the exit's
        // result code is handed to the main screen by hand.
        Shadows.shadowOf(activity).receiveResult(started.intent, Shadows.shadowOf(exit).getResultCode(), null);
        idle();

        assertFalse("\"No\" stays in the app", activity.isFinishing());
        // The prompt counted as shown once, at launch 20.
        assertEquals(1, prefs().getInt("RATING_SHOW_COUNT", 0));
        assertEquals(20, prefs().getInt("RATING_SHOWN_LAUNCH_NUMBER", 0));
        // Cleared so the check below sees only the starts caused by the second back.
        Shadows.shadowOf(activity).clearNextStartedActivities();
        Dialog before = ShadowDialog.getLatestDialog();
        back(activity);
        assertNull("no second prompt right away", Shadows.shadowOf(activity).getNextStartedActivity());
        closeExitAd(activity, before);
        assertTrue(activity.isFinishing());
    }

    /** "Yes" in the exit prompt answers RESULT_OK, and the main screen then finishes the app. */
    @Test
    public void exitPromptYesFinishesTheApp() throws Exception {
        MainActivity activity = launchWithRatingDue();
        back(activity);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("back starts the exit prompt", started);

        ExitActivity exit = openExitPrompt(started.intent);
        assertTrue(exit.findViewById(R.id.yes_button).performClick());
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(exit).getResultCode());
        Shadows.shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();

        assertTrue("\"Yes\" finishes the app", activity.isFinishing());
        // completed is the exit controller's record that the exit finished.
        assertTrue(activity.getExitController().completed);
    }

    /**
     * When the rating prompt is due: first at 5 launches, then 10 more launches after a show, then 20
     * more, at most 3 shows, and never again once the user has answered (store or feedback).
     */
    @Test
    public void ratingPromptRules() throws Exception {
        MainActivity activity = launch();
        ExitController exit = activity.getExitController();
        SharedPreferences prefs = prefs();

        // Launch counts are written straight into the preferences, and shouldShowPrompt reads them
        // on each call.
        prefs.edit().putInt("FULL_LAUNCH_COUNT", 4).commit();
        assertFalse("not before 5 launches", exit.shouldShowPrompt());
        prefs.edit().putInt("FULL_LAUNCH_COUNT", 5).commit();
        assertTrue("due at 5 launches", exit.shouldShowPrompt());
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // With the network permission granted and no active network, the device reads as offline.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse("not while offline", exit.shouldShowPrompt());
        // Revoked again so the later checks run as they did before this block.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);

        // Records a show at launch 5, so the next one is due at 5 + 10 = 15.
        exit.onPromptShown();
        assertFalse("not again at the same launch", exit.shouldShowPrompt());
        prefs.edit().putInt("FULL_LAUNCH_COUNT", 14).commit();
        assertFalse(exit.shouldShowPrompt());
        prefs.edit().putInt("FULL_LAUNCH_COUNT", 15).commit();
        assertTrue("due 10 launches after the first show", exit.shouldShowPrompt());

        // The second show, at 15, moves the next due launch to 15 + 20 = 35.
        exit.onPromptShown();
        prefs.edit().putInt("FULL_LAUNCH_COUNT", 34).commit();
        assertFalse(exit.shouldShowPrompt());
        prefs.edit().putInt("FULL_LAUNCH_COUNT", 35).commit();
        assertTrue("due 20 launches after the second show", exit.shouldShowPrompt());

        exit.onPromptShown();
        // 500 is far past any interval, so only the three-show cap can block.
        prefs.edit().putInt("FULL_LAUNCH_COUNT", 500).commit();
        assertFalse("at most 3 shows", exit.shouldShowPrompt());

        // The show count is lowered to 1 so the cap is not what blocks; the recorded choice of 2
        // has to.
        prefs.edit().putInt("RATING_SHOW_COUNT", 1).putInt("RATING_USER_CHOICE", 2).commit();
        assertFalse("never after an answer", exit.shouldShowPrompt());
        // The choice is cleared, so only the crash flag can block here.
        prefs.edit().putInt("RATING_USER_CHOICE", 0).putBoolean("exception_thrown", true).commit();
        assertFalse("never after a recorded crash", exit.shouldShowPrompt());
    }

    /** 4 stars still go to the store, 3 to feedback; either answer ends the rating prompts. */
    @Test
    public void fourStarsGoToTheStoreThreeToFeedbackAndEitherAnswerEndsThePrompts() throws Exception {
        Intent started = exitPromptIntent();
        Application app = RuntimeEnvironment.getApplication();
        Intent store = ((RatingConfig) started.getParcelableExtra(ExitActivity.KEY_CONFIG)).storeIntent;
        AppLaunch.storeAppAnswers(store);
        // A fresh controller that reads the same preferences, checked after each answer.
        ExitController controller = new ExitController(app);
        // Zeroes the show count and the shown launch number, so the only thing that can block the
        // prompt below is the user's answer.
        prefs().edit().putInt("RATING_SHOW_COUNT", 0).putInt("RATING_SHOWN_LAUNCH_NUMBER", 0).commit();
        assertTrue(controller.shouldShowPrompt());

        ExitActivity four = openExitPrompt(new Intent(started));
        assertTrue(four.findViewById(R.id.star4).performClick());
        idle();
        Intent toStore = Shadows.shadowOf(four).getNextStartedActivity();
        assertNotNull("four stars open the store", toStore);
        // The store that was opened carries the same data as the configuration's store intent.
        assertEquals(store.getData(), toStore.getData());
        // 1 records the store answer; 2, below, records the feedback answer.
        assertEquals(1, prefs().getInt("RATING_USER_CHOICE", 0));
        assertFalse("rated: no more prompts", controller.shouldShowPrompt());

        // Cleared so the three-star run starts unanswered.
        prefs().edit().putInt("RATING_USER_CHOICE", 0).commit();
        ExitActivity three = openExitPrompt(new Intent(started));
        assertTrue(three.findViewById(R.id.star3).performClick());
        idle();
        Intent toFeedback = Shadows.shadowOf(three).getNextStartedActivity();
        assertNotNull("three stars open the feedback form", toFeedback);
        assertEquals(FeedbackActivity.class.getName(), toFeedback.getComponent().getClassName());
        assertEquals(2, prefs().getInt("RATING_USER_CHOICE", 0));
        assertFalse("answered: no more prompts", controller.shouldShowPrompt());
    }
}
