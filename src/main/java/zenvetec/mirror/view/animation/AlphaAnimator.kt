/*
 * Fades each view toward alpha, or to 0 when hidden, over 150 ms, calling onAnimationStart first
 * and attaching a FadeEndListener to set the final visibility.
 */
package zenvetec.mirror.view.animation

import android.view.View

object AlphaAnimator {
    fun animateAlpha(views: Array<View>, visible: Boolean, alpha: Float = 1f, onAnimationStart: (View) -> Unit = {}) {
        views.forEach { view ->
            val targetAlpha = if (visible) alpha else 0f
            onAnimationStart(view)
            view.animate()
                .alpha(targetAlpha)
                .setDuration(150)
                .setListener(FadeEndListener(view, visible))
        }
    }
}
