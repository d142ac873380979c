package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;

import unnamed.ProfileState;
import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.custom.Preview;

/** The launcher opens the mirror screen with its controls. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void oneProfilePerProcess() {
        ProfileState.instance = null;
    }

    @Test
    public void launcherOpensTheMirrorScreenWithItsControls() throws Exception {
        MainLoopGuard.drop();
        Application app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertTrue(activity.findViewById(R.id.preview) instanceof Preview);
        // The zoom bar exists too, but shows only for a camera with zoom ratios.
        assertNotNull(activity.findViewById(R.id.zoom_bar));
        int[] controls = {R.id.hamburger_button, R.id.light_bulb_button, R.id.exposure_bar,
                R.id.mode_picker, R.id.freeze_play_pause, R.id.gallery_button};
        for (int id : controls) {
            View view = activity.findViewById(id);
            assertNotNull(activity.getResources().getResourceEntryName(id), view);
            assertTrue(activity.getResources().getResourceEntryName(id) + " is shown", view.isShown());
        }
    }
}
