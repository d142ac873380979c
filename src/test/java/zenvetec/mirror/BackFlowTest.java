package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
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
import org.robolectric.shadows.ShadowCamera;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

import unnamed.MirrorStateManager;
import unnamed.ProfileState;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.activity.appexit.ExitActivity;

/** Back on the main screen: closes the drawer, leaves a frozen frame, else exit prompt or finish. */
@RunWith(RobolectricTestRunner.class)
public class BackFlowTest {

    @After
    public void oneProfilePerProcess() {
        ProfileState.instance = null;
    }

    private static MainActivity launch() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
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

    /** Robolectric draws no frames: let the drawer's slide run as the frames would. */
    private static void settle(CrossPromotionDrawerLayout drawerLayout) {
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
        assertTrue(activity.findViewById(R.id.hamburger_button).performClick());
        settle(drawerLayout);
        assertTrue("the hamburger opens the drawer", drawerLayout.isDrawerOpen(GravityCompat.START));

        back(activity);
        settle(drawerLayout);

        assertFalse("back closes the drawer", drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertSame(activity.stateManager.mirrorState, activity.stateManager.getCurrentState());
    }

    @Test
    public void backLeavesTheFrozenFrame() throws Exception {
        MainActivity activity = launch();
        MirrorStateManager states = activity.stateManager;
        assertTrue(activity.findViewById(R.id.freeze_play_pause).performClick());
        idle();
        assertSame(states.frozenState, states.getCurrentState());

        back(activity);

        assertSame(states.mirrorState, states.getCurrentState());
        assertEquals(View.GONE, activity.findViewById(R.id.preview_image).getVisibility());
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOnTheMirrorFinishesWhenNoRatingIsDue() throws Exception {
        MainActivity activity = launch();
        assertFalse("no rating due after one launch", activity.getExitController().shouldShowPrompt());

        back(activity);

        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertTrue("back closes the screen", activity.isFinishing());
    }

    @Test
    public void backOnTheMirrorShowsTheExitPromptWhenARatingIsDue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putInt("FULL_LAUNCH_COUNT", 20).commit();
        MainActivity activity = launch();
        assertTrue(activity.getExitController().shouldShowPrompt());

        back(activity);

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("back starts the exit prompt", next);
        assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra(ExitActivity.KEY_CONFIG));
        assertFalse(activity.isFinishing());
    }

    /** The exit prompt MainActivity starts on back when a rating is due. */
    private static Intent exitPromptIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putInt("FULL_LAUNCH_COUNT", 20).commit();
        MainActivity activity = launch();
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
        Application app = RuntimeEnvironment.getApplication();
        Intent store = ((RatingConfig) started.getParcelableExtra(ExitActivity.KEY_CONFIG)).storeIntent;
        assertNotNull(store);
        // The device's store app answers the store intent.
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, storeApp);

        ExitActivity exit = openExitPrompt(new Intent(started));
        assertTrue(exit.findViewById(R.id.star5).performClick());
        idle();

        Intent toStore = Shadows.shadowOf(exit).getNextStartedActivity();
        assertNotNull("five stars open the store", toStore);
        assertNotNull(toStore.getData());
        String uri = toStore.getData().toString();
        assertTrue(uri, uri.startsWith("market://") || uri.contains("play.google.com"));
        assertTrue(uri, uri.contains("zenvetec.mirror.free"));
        assertTrue(exit.isFinishing());

        ExitActivity second = openExitPrompt(new Intent(started));
        assertTrue(second.findViewById(R.id.star2).performClick());
        idle();

        Intent toFeedback = Shadows.shadowOf(second).getNextStartedActivity();
        assertNotNull("two stars open the feedback form", toFeedback);
        assertEquals(FeedbackActivity.class.getName(), toFeedback.getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
