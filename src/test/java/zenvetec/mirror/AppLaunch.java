/*
 * Shared setup for the Robolectric tests. frontCameraGranted prepares the device, startMain builds
 * MainActivity from the manifest's launch intent, and launchMain does both in that order. tap and
 * nextStarted drive and observe the screen afterwards. reset must run after each test, because the
 * profile and the shared component are statics.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import unnamed.BaseApplication;
import unnamed.ProfileState;
import zenvetec.mirror.view.activity.MainActivity;

/** The tests' common start: a phone with a front camera and the camera allowed, launching the main screen. */
final class AppLaunch {

    private AppLaunch() {
    }

    /** Drops the crash guard's loop, adds a front camera (id 0) and grants CAMERA. */
    static Application frontCameraGranted() throws ReflectiveOperationException {
        MainLoopGuard.drop();
        // Id 0 makes the front camera the first one listed.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return app;
    }

    /** The sensor is turned as on most phones: 270° for a front camera, 90° for a back one. */
    static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * Robolectric's camera whose pictures are real JPEGs as the turned sensor takes them, 64x48
     * (registered for every test in robolectric.properties).
     */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @RealObject
        Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The picture is 64 wide by 48 high, filled blue and compressed at quality 95. Only
            // the jpeg callback is called, never shutter or raw.
            Bitmap sensorImage = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            sensorImage.eraseColor(Color.BLUE);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            sensorImage.compress(Bitmap.CompressFormat.JPEG, 95, bytes);
            jpeg.onPictureTaken(bytes.toByteArray(), camera);
        }
    }

    /** The manifest's launch intent. */
    static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // This is null when no activity in the manifest declares the main launcher category, which
        // the assert then reports.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest declares a launcher activity", launch);
        return launch;
    }

    /** MainActivity from the launch intent through create, start and resume; then the main looper idles. */
    static ActivityController<MainActivity> startMain() {
        // setup() runs create, start, post-create and resume, and makes the window visible, so
        // views can be tapped afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launchIntent()).setup();
        idle();
        return controller;
    }

    /** frontCameraGranted(), then the main screen. */
    static MainActivity launchMain() throws ReflectiveOperationException {
        frontCameraGranted();
        return startMain().get();
    }

    /** The device's store app answers the given store intent. */
    static void storeAppAnswers(Intent store) {
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        // Makes the package manager resolve the store intent to an app, so code that resolves this
        // intent finds a handler.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, storeApp);
    }

    /** A finger's tap on the middle of a laid-out view, through the window that holds it. */
    static void tap(View view) {
        // The view's resource name, or a fallback, used only in the assertion message.
        String name = view.getId() == View.NO_ID ? "the view" : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is laid out", view.getWidth() > 0 && view.getHeight() > 0 && view.isShown());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap goes to the centre in window coordinates: a view at (100, 200) sized 80 by 40 is
        // tapped at (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Dispatching from the root sends the touch through the whole hierarchy, so a view
        // covering the target receives it, as with a finger.
        View window = view.getRootView();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and both with downTime t, make one click
        // for the view's touch handling.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The next activity that activity starts, waiting up to 3 s for work off the main thread; null if none. */
    static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        Intent started = null;
        // Up to 300 rounds of 10 ms, about 3 s. Each sleep gives background work time, and idle()
        // runs what that work posted.
        for (int i = 0; i < 300 && started == null; i++) {
            Thread.sleep(10);
            idle();
            started = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    static void idle() {
        // Runs only the tasks already due; delayed ones stay queued.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** For @After: each test creates a new Application in the same process. */
    static void reset() {
        // Cleared so the next test's Application builds its own objects instead of reusing ones
        // tied to the previous Application.
        ProfileState.instance = null;
        BaseApplication.sharedComponent = null;
    }
}
