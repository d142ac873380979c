/*
 * Copies each frame's animated value into the view's alpha; the animator must produce Float
 * values, or the cast fails.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View

/**
 * Applies a float animator's value to the view's alpha, for fades such as the exposure bar's
 * appearance once the camera is ready.
 */
class FadeInListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }
}
