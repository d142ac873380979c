/*
 * Plays a short tick with the best API the device has: the predefined tick effect from API 29, a
 * 10 ms one-shot at default strength from API 26, and a plain 10 ms vibrate below that.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Haptic feedback.
 */
public final class FeedbackUtils {

    private FeedbackUtils() {
    }

    /**
     * A short tick of the vibrator. Skipped on devices without one and when the app lacks the
     * VIBRATE permission.
     */
    public static void performTick(Context context) {
        // Checked first, because vibrating without the VIBRATE permission throws
        // SecurityException.
        if (context.checkSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService can return null, and hasVibrator is false on devices without the
        // hardware.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        } else if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(10L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(10L);
        }
    }
}
