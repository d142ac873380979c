/*
 * Launches the main screen with camera permission but no camera registered, then checks the
 * camera-problem dialog: its message and button labels, that exit finishes the activity, and that
 * restart brings up a new activity. Once a front camera has been added, that new activity opens it
 * without showing the dialog again. A third case opens the drawer and taps its header five times
 * while DebugMenu reports the signature as not valid; no debug menu, toast or new screen may
 * follow. launchWithoutCamera and shownProblemDialog are the shared setup and lookup, and the
 * @After hook resets launch state between tests.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.DebugMenu;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;

/**
 * Without a usable camera the mirror shows its camera-problem dialog (exit / restart); and the
 * drawer header's five-tap debug unlock stays shut for this build's signature.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraProblemTest {

    @After
    public void oneProfilePerProcess() {
        AppLaunch.reset();
    }

    /**
     * No AppLaunch.addCamera call here, so the launch finds no camera even though permission is
     * granted.
     */
    private static ActivityController<MainActivity> launchWithoutCamera() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return AppLaunch.startMain();
    }

    private static AlertDialog shownProblemDialog(MainActivity activity) {
        // The consent prompt (a framework AlertDialog) is up too; the camera dialog is appcompat's.
        AlertDialog dialog = null;
        // Keeps the last appcompat AlertDialog that is still showing. The framework consent dialog
        // fails the instanceof check because it is a different class, and dismissed dialogs stay
        // in the list but fail isShowing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                dialog = (AlertDialog) shown;
            }
        }
        // The checks below pin the message and which label sits on each button: exit is negative,
        // restart is positive.
        assertNotNull("a camera-problem dialog is shown", dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        assertNotNull(message);
        assertEquals(activity.getString(R.string.camera_error_message), message.getText().toString());
        assertEquals(activity.getString(R.string.camera_error_dialog_exit),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(activity.getString(R.string.camera_error_dialog_restart),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    @Test
    public void withoutCameraTheProblemDialogShowsAndExitFinishes() throws Exception {
        ActivityController<MainActivity> controller = launchWithoutCamera();
        MainActivity activity = controller.get();
        AlertDialog dialog = shownProblemDialog(activity);
        // Checked before the click, so the finishing seen afterwards can only come from the exit
        // button.
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue("exit finishes the screen", activity.isFinishing());
    }

    @Test
    public void restartTriesAgainAndOpensTheFrontCameraOnceThereIsOne() throws Exception {
        ActivityController<MainActivity> controller = launchWithoutCamera();
        MainActivity first = controller.get();
        AlertDialog dialog = shownProblemDialog(first);

        // The camera is added before restart, so the recreated activity, not the first one, is the
        // one that finds it.
        AppLaunch.addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        MainActivity second = controller.get();
        // The controller hands back a different instance, so the button recreated the activity
        // rather than retrying in place.
        assertNotSame("restart recreates the screen", first, second);
        assertFalse(second.isFinishing());
        assertEquals("the front camera is opened", 0, ShadowCamera.getLastOpenedCameraId());
        assertFalse("the problem dialog is gone", dialog.isShowing());
        // Any appcompat AlertDialog still showing here would be a second problem dialog from the
        // recreated activity.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("no new problem dialog", shown instanceof AlertDialog && shown.isShowing());
        }
    }

    @Test
    public void fiveTapsOnDrawerHeaderOpenNothingWithThisSignature() throws Exception {
        Application app = AppLaunch.frontCameraGranted();
        MainActivity activity = AppLaunch.startMain().get();

        activity.findViewById(R.id.hamburger_button).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Nothing draws the window here, so the slide's frames are run by hand.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
        assertTrue("the drawer opened", drawer.isDrawerOpen(GravityCompat.START));
        View header = activity.findViewById(R.id.drawer_header);
        assertTrue("the drawer header is shown", header.isShown());
        // Clears the starts made during launch, so the final check sees only what the taps
        // started.
        Shadows.shadowOf(activity).clearNextStartedActivities();

        // Counted before the taps, so toasts from start-up are not counted against them.
        int toastsBefore = Shadows.shadowOf(app).getShownToasts().size();
        // The checks below are only meaningful while the signature is not valid; this pins that
        // premise.
        assertFalse("this build's signature is not a debug one", DebugMenu.getSignatureValid());
        for (int i = 0; i < 5; i++) {
            // Each tap is a down and an up 50 ms apart at (10, 10) in the header's coordinates.
            // The looper clock then moves 100 ms, so the fifth down comes about 400 ms after the
            // first.
            long t = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
            MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0);
            header.dispatchTouchEvent(down);
            header.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();

        assertFalse("the debug menu stays off", DebugMenu.isEnabled());
        assertEquals("no toast", toastsBefore, Shadows.shadowOf(app).getShownToasts().size());
        assertFalse(ShadowToast.showedToast("Debug menu is enabled"));
        assertNull("no screen opened", Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
