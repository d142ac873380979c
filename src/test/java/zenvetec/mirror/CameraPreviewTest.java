/*
 * Robolectric runs the main screen with fake cameras and checks that it opens the front-facing
 * one, starts its preview, and maps the exposure seek bar's two ends onto the camera's
 * compensation range. A second case starts without camera permission and walks through the prompt,
 * the request and the grant. RecordingCamera replaces Robolectric's camera shadow so a test can
 * reach the Camera instance the app opened. The @After hook clears that static and the launch
 * state, so no test sees another's camera. drag and send feed raw touch events to the seek bar the
 * way a finger would.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zenrolio.foundation.android.components.RedistButton;
import org.robolectric.shadows.ShadowActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;

/** The mirror opens the front camera, previews it, and the exposure bar drives its compensation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = CameraPreviewTest.RecordingCamera.class)
public class CameraPreviewTest {

    /** Robolectric's camera, remembering the instance the app opened. */
    @Implements(Camera.class)
    public static class RecordingCamera extends ShadowCamera {
        /**
         * Static, so it outlives the test that set it; oneProfilePerProcess sets it back to null,
         * and the permission test's null checks depend on that.
         */
        static Camera lastOpened;

        @Implementation
        protected static Camera open(int cameraId) {
            // Delegates to Robolectric's own open, which still records the id read by
            // getLastOpenedCameraId, and keeps the returned instance.
            lastOpened = ShadowCamera.open(cameraId);
            return lastOpened;
        }
    }

    @After
    public void oneProfilePerProcess() {
        AppLaunch.reset();
        RecordingCamera.lastOpened = null;
    }

    @Test
    public void frontCameraPreviewsAndExposureBarSetsCompensation() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        // Two cameras, at ids 0 (back) and 1 (front), so the id asserted below shows which facing
        // the app chose.
        AppLaunch.addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        AppLaunch.addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Granted before launch, so the app goes straight to the camera without showing the
        // prompt.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        MainActivity activity = AppLaunch.startMain().get();

        // A mirror shows the user: the front camera, with its preview running.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera camera = RecordingCamera.lastOpened;
        assertNotNull("the app opened a camera", camera);
        ShadowCamera shadow = Shadows.shadowOf(camera);
        assertTrue("preview started", shadow.isPreviewing());
        // Robolectric's camera offers compensation -6..6.
        assertEquals(-6, camera.getParameters().getMinExposureCompensation());
        assertEquals(6, camera.getParameters().getMaxExposureCompensation());

        SeekBar bar = activity.findViewById(R.id.exposure_bar);
        // A width of zero would mean no layout pass had run, and both drags would then aim at x =
        // 0.
        assertTrue("exposure bar is laid out", bar.getWidth() > 0);

        // Dragging to the full width pins progress at 100, which must give compensation +6;
        // dragging to 0 gives progress 0 and -6. Only these ends are checked, not the steps
        // between.
        drag(bar, bar.getWidth());
        assertEquals(100, bar.getProgress());
        assertEquals(6, camera.getParameters().getExposureCompensation());

        drag(bar, 0);
        assertEquals(0, bar.getProgress());
        assertEquals(-6, camera.getParameters().getExposureCompensation());
    }

    @Test
    public void withoutCameraPermissionPromptShowsAndGrantingStartsPreview() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        // Only one camera, at id 0, so id 0 below means this front camera.
        AppLaunch.addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT);
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Android would still show its own dialog, so the prompt asks rather than sending to settings.
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);

        MainActivity activity = AppLaunch.startMain().get();

        // The prompt is shown, and no camera is touched.
        View prompt = activity.findViewById(R.id.permission_view);
        assertNotNull("permission prompt inflated", prompt);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        TextView message = prompt.findViewById(R.id.permission_description_text_view);
        assertTrue(message.getText().toString().contains("Allow camera access"));
        RedistButton grant = prompt.findViewById(R.id.grant_permission_button);
        MaterialButton inner = findMaterialButton(grant);
        assertEquals(app.getString(R.string.enter_give_permission), inner.getText().toString());
        // Holds only because the @After reset cleared lastOpened after any earlier test.
        assertNull("no camera opened without permission", RecordingCamera.lastOpened);

        // Pressing the prompt's button asks Android for the camera.
        inner.performClick();
        // Runs what the click posted to the main looper before the recorded request is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity shadowActivity = Shadows.shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        assertNotNull("camera permission requested", request);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertNull(RecordingCamera.lastOpened);

        // The user allows it: the prompt goes and the front camera previews.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric records permission requests but does not answer them, so the result is
        // handed to the activity by hand, using the request's own code.
        activity.onRequestPermissionsResult(request.requestCode,
                new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, prompt.getVisibility());
        Camera camera = RecordingCamera.lastOpened;
        assertNotNull("the app opened a camera once granted", camera);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue("preview started", Shadows.shadowOf(camera).isPreviewing());
    }

    /**
     * Depth-first search: returns the view itself if it is a MaterialButton, otherwise the first
     * one found among its descendants in child order, or null when there is none. The grant
     * control wraps its clickable button inside other views.
     */
    private static MaterialButton findMaterialButton(View view) {
        if (view instanceof MaterialButton) {
            return (MaterialButton) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MaterialButton found = findMaterialButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the bar's thumb and drags it to x (in the bar's own coordinates), then lets go. */
    private static void drag(SeekBar bar, float x) {
        // The press starts on the thumb's centre, so the seek bar treats it as grabbing the thumb.
        Rect thumb = bar.getThumb().getBounds();
        float startX = thumb.exactCenterX();
        float y = bar.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        send(bar, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, startX, y, 0));
        // All four events share the down time and advance 10 ms each; the first move goes halfway,
        // so the thumb passes a middle position before reaching x, and the up event ends tracking.
        send(bar, MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, (startX + x) / 2f, y, 0));
        send(bar, MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x, y, 0));
        send(bar, MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x, y, 0));
        // Lets work posted by the bar's listeners run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void send(SeekBar bar, MotionEvent event) {
        bar.dispatchTouchEvent(event);
        // Each event came from MotionEvent's pool and is returned to it once dispatched.
        event.recycle();
    }
}
