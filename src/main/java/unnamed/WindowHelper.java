/*
 * Keeps the decor view and two flags captured at attach, then plays feedback on that view. onSend
 * and notifyChoice behave the same: both go through perform, which checks the view and each flag
 * separately, so either effect can play without the other.
 */
package unnamed;

import android.app.Activity;
import android.view.HapticFeedbackConstants;
import android.view.SoundEffectConstants;
import android.view.View;

/**
 * Touch feedback of the feedback screen: a short vibration and a click sound when the user picks
 * a reason or sends, each only when the config enables it. Does nothing before attach.
 */
public final class WindowHelper {
    public View view;
    public boolean vibrationEnabled;
    public boolean soundEnabled;

    /**
     * A null flag counts as disabled.
     */
    public final void attach(Activity activity, Boolean vibration, Boolean sound) {
        this.view = activity.getWindow().getDecorView();
        this.vibrationEnabled = Boolean.TRUE.equals(vibration);
        this.soundEnabled = Boolean.TRUE.equals(sound);
    }

    public final void onSend() {
        perform();
    }

    public final void notifyChoice() {
        perform();
    }

    private void perform() {
        View view = this.view;
        if (view == null) {
            return;
        }
        if (this.vibrationEnabled) {
            // A view's performHapticFeedback also respects the system haptic setting, and
            // playSoundEffect respects the system touch-sound setting.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        if (this.soundEnabled) {
            view.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }
}
