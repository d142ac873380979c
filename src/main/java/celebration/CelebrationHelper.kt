/*
 * Both effects stay off until setup enables them, so play before setup does nothing. setup can be
 * called again to change them.
 */
package celebration

import android.app.Activity
import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants

/**
 * Tap feedback of the rating screens: a short vibration and the system click sound, each only when
 * the screen's config enables it. Uses the window's own haptic and sound effects, so it needs no
 * permission, and the user's system settings for touch feedback still apply.
 */
class CelebrationHelper(private val activity: Activity) {
    private var isVibrationEnabled = false
    private var isSoundEnabled = false

    /**
     * Only stores the flags. It neither plays anything nor checks the window.
     */
    fun setup(isVibrationEnabled: Boolean, isSoundEnabled: Boolean) {
        this.isVibrationEnabled = isVibrationEnabled
        this.isSoundEnabled = isSoundEnabled
    }

    /**
     * Plays the enabled effects once; does nothing before the activity has a window.
     */
    fun play() {
        val decorView = activity.window?.decorView ?: return
        if (isVibrationEnabled) {
            // The two effects are independent. For example, setup(true, false) gives only the
            // vibration and no click.
            decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        if (isSoundEnabled) {
            decorView.playSoundEffect(SoundEffectConstants.CLICK)
        }
    }
}
