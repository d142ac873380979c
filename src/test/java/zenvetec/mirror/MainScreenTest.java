/*
 * Grants the front camera, checks that the launch intent names MainActivity, then starts it and
 * looks up the preview, the zoom bar and each listed control by id. The @After reset runs after
 * every test, so the next test starts with a fresh profile.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.activity.MainActivity;
import zenvetec.mirror.view.custom.Preview;

/** The launcher opens the mirror screen with its controls. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void oneProfilePerProcess() {
        AppLaunch.reset();
    }

    @Test
    public void launcherOpensTheMirrorScreenWithItsControls() throws Exception {
        AppLaunch.frontCameraGranted();
        Intent launch = AppLaunch.launchIntent();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = AppLaunch.startMain().get();

        assertTrue(activity.findViewById(R.id.preview) instanceof Preview);
        // The zoom bar exists too, but shows only for a camera with zoom ratios.
        assertNotNull(activity.findViewById(R.id.zoom_bar));
        int[] controls = {R.id.hamburger_button, R.id.light_bulb_button, R.id.exposure_bar,
                R.id.mode_picker, R.id.freeze_play_pause, R.id.gallery_button};
        for (int id : controls) {
            View view = activity.findViewById(id);
            // The resource entry name is the failure message, so a missing view is reported by its
            // id name, for example "gallery_button".
            assertNotNull(activity.getResources().getResourceEntryName(id), view);
            // isShown is true only if the view and every ancestor are visible and attached, so a
            // control inside a hidden container fails here.
            assertTrue(activity.getResources().getResourceEntryName(id) + " is shown", view.isShown());
        }
    }
}
