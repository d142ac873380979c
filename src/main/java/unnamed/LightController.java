/*
 * Toggles the activity window's brightness override between full and none, keeping the current
 * state in lightOn.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The screen light of the mirror: while it is on, the activity's window runs at full brightness
 * so the screen lights the face; off returns the window to the system brightness.
 */
public final class LightController {
    public final Activity activity;
    /**
     * Starts false, which matches a window with no override. Only toggle changes it.
     */
    public boolean lightOn;

    public LightController(Activity activity) {
        this.activity = activity;
    }

    /**
     * Switches the light over and returns whether it is now on.
     */
    public boolean toggle() {
        lightOn = !lightOn;
        Window window = activity.getWindow();
        // The attributes are edited and then passed back, because the window applies changed
        // LayoutParams only through setAttributes.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = lightOn
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(attributes);
        return lightOn;
    }
}
