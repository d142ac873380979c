/*
 * Base for vibration strategies that holds the Vibrator and an enabled flag; subclasses implement
 * vibrate.
 */
package unnamed;

import android.os.Vibrator;

public abstract class VibrationHandler {
    public boolean enabled;
    public final Vibrator vibrator;

    public VibrationHandler(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    public abstract void vibrate(Vibrator vibrator, Class cls);
}
