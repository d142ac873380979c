/*
 * Starts the app's launcher activity under Robolectric and writes a PNG of its window. The
 * launcher's class comes from the component of AppLaunch.launchIntent and is loaded by name.
 * setup() then takes the activity through create, start and resume, after which the decor view is
 * drawn into a bitmap of its own size.
 */
package zenvetec.mirror;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the host (Robolectric) creates the manifest's Application, then
 * launches the manifest's launcher activity through create, start and resume, and writes a PNG of
 * its window to target/main-screen.png. The device has a front camera and the camera permission
 * is granted, as on a phone where the user allowed it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppLaunch.frontCameraGranted();
        Intent launch = AppLaunch.launchIntent();
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // Native graphics mode makes this drawing produce real pixels. At the configured xhdpi
        // (2x), the 360 by 640 dp screen is 720 by 1280 px, and a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/main-screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
    }
}
