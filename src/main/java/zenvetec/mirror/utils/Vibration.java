/*
 * Vibrates once for a given time through the application's Vibrator service. On API 26 and newer
 * it uses a one-shot VibrationEffect with the given amplitude; before that it uses the plain
 * duration call.
 */
package zenvetec.mirror.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.content.ContextCompat;

import com.zenrolio.foundation.application.AnalyticsHost;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseApplication;

public final class Vibration {
    public static final boolean vibrationEffectSupported = Build.VERSION.SDK_INT >= 26;

    public static void vibrate(
            long milliseconds, int amplitude) {
        try {
            Context context = BaseApplication.getInstance();
            Intrinsics.checkNotNullExpressionValue(context, "getInstance()");
            Vibrator vibrator = ContextCompat.getSystemService(context, Vibrator.class);
            // A null Vibrator makes either branch do nothing.
            if (vibrationEffectSupported) {
                if (vibrator != null) {
                    VibrationEffect effect = VibrationEffect.createOneShot(milliseconds, amplitude);
                    vibrator.vibrate(effect);
                }
            } else if (vibrator != null) {
                // The amplitude is ignored on this path.
                vibrator.vibrate(milliseconds);
            }
        } catch (Throwable e) {
            // Any failure, such as createOneShot rejecting the duration or amplitude, is logged
            // here instead of propagating.
            AnalyticsHost.getInstance().getUsageLogger().logException(e);
        }
    }
}
