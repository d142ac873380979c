/*
 * Checks that the light bulb button and a double tap on the preview each toggle the screen light.
 * The light is read as the window's screenBrightness: BRIGHTNESS_OVERRIDE_NONE (-1, follow the
 * system) when off and BRIGHTNESS_OVERRIDE_FULL (1) when on. The bulb test also checks by identity
 * that PreviewBorder switches between its light frame style and its idle style. Taps are raw down
 * and up MotionEvents sent to the view.
 */
package zenvetec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zenvetec.mirror.AppLaunch.idle;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.PreviewBorder;
import zenvetec.mirror.view.activity.MainActivity;

/** The light bulb and a double tap on the preview switch the screen light (full window brightness). */
@RunWith(RobolectricTestRunner.class)
public class ScreenLightTest {

    @After
    public void oneProfilePerProcess() {
        AppLaunch.reset();
    }

    private static float brightness(MainActivity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    private static void tap(View view, long down) {
        // A tap is a down at (50, 50) and an up 20 ms later at the same point, with no move in
        // between.
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50f, 50f, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 50f, 50f, 0);
        view.dispatchTouchEvent(press);
        view.dispatchTouchEvent(release);
        // obtain takes events from a shared pool, and recycling hands them back, so they must not
        // be used after this.
        press.recycle();
        release.recycle();
    }

    @Test
    public void lightBulbButtonSwitchesTheScreenLightOnAndOff() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        View bulb = activity.findViewById(R.id.light_bulb_button);
        PreviewBorder border = activity.getPreviewBorder();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(activity), 0f);

        assertTrue(bulb.performClick());
        idle();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, brightness(activity), 0f);
        assertSame("the light shows its frame", border.lightFrameStyle, border.currentStyle);

        assertTrue(bulb.performClick());
        idle();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(activity), 0f);
        assertSame(border.idleStyle, border.currentStyle);
    }

    @Test
    public void doubleTapOnThePreviewSwitchesTheScreenLight() throws Exception {
        MainActivity activity = AppLaunch.launchMain();
        View preview = activity.findViewById(R.id.preview);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(activity), 0f);

        long t = SystemClock.uptimeMillis();
        tap(preview, t);
        tap(preview, t + 100);
        idle();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, brightness(activity), 0f);

        // The second pair starts 1000 ms after the current uptime, which is at least 900 ms after
        // the first pair's last tap at t + 100. The four taps therefore read as two double taps
        // rather than one run.
        t = SystemClock.uptimeMillis() + 1000;
        tap(preview, t);
        tap(preview, t + 100);
        idle();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, brightness(activity), 0f);
    }
}
