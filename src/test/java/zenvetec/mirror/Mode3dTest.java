package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import unnamed.MirrorStateManager;
import unnamed.ProfileState;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;

/** Picking "3D" in the mode picker arms 3D mode; the shutter records and stopping shows playback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Mode3dTest.OpenedCamera.class)
public class Mode3dTest {

    /** Robolectric's camera, remembering the instance the app opened. */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        static Camera lastOpened;

        @Implementation
        protected static Camera open(int cameraId) {
            lastOpened = ShadowCamera.open(cameraId);
            return lastOpened;
        }
    }

    @After
    public void oneProfilePerProcess() {
        ProfileState.instance = null;
        OpenedCamera.lastOpened = null;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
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

    @Test
    public void clicking3dThenShutterTwiceRecordsAndShowsPlayback() throws Exception {
        MainActivity activity = launch();
        MirrorStateManager states = activity.stateManager;
        assertSame(states.mirrorState, states.getCurrentState());

        RecyclerView picker = activity.findViewById(R.id.mode_picker).findViewById(R.id.pickerRV);
        RecyclerView.ViewHolder item3d = picker.findViewHolderForAdapterPosition(1);
        assertNotNull("the picker shows its 3D item", item3d);
        android.widget.TextView label = item3d.itemView.findViewById(R.id.textView);
        assertEquals(activity.getString(R.string.mode_3d), label.getText().toString());
        assertTrue(label.performClick());
        idle();
        assertSame(states.mirror3dState, states.getCurrentState());

        View shutter = activity.findViewById(R.id.freeze_play_pause);
        assertTrue(shutter.performClick());
        idle();
        assertSame(states.recordingState, states.getCurrentState());

        // The camera hands the recorder three NV21 preview frames, more than 50 ms apart.
        Camera camera = OpenedCamera.lastOpened;
        assertNotNull("the preview camera is open", camera);
        assertTrue("the preview runs", Shadows.shadowOf(camera).isPreviewing());
        Camera.Size size = camera.getParameters().getPreviewSize();
        for (int i = 0; i < 3; i++) {
            Shadows.shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
            Thread.sleep(60);
        }

        assertTrue(shutter.performClick());
        idle();
        assertSame(states.postRecordingState, states.getCurrentState());
        // The recorder finishes on its own thread; the loaded frames come back on the main looper.
        for (int i = 0; i < 300 && activity.freezeController == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull("the recorded frames are loaded for playback", activity.freezeController);
        assertEquals(3, activity.getRotatedPreview().getRecordedFiles().size());
        assertEquals(2, activity.getPlaybackSeekBar().getMax());
        assertSame(states.postRecordingState, states.getCurrentState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.seek_bar_playback).getVisibility());
    }
}
