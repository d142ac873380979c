/*
 * Two entry points build the same configured SpringAnimation: the extension, and a plain function
 * that delegates to it and is seen from Java as createSpringAnimationFor. doOnEnd adds an end
 * listener that removes itself, and returns the animation so calls chain.
 */
package springs

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

/**
 * A spring on one property of this view, ready to start: its SpringForce is already set (medium
 * stiffness, no bounce), so callers may set spring.finalPosition and start(), or call
 * animateToFinalPosition directly.
 */
fun View.createSpringAnimation(property: DynamicAnimation.ViewProperty): SpringAnimation =
    SpringAnimation(this, property).setSpring(
        SpringForce()
            .setStiffness(SpringForce.STIFFNESS_MEDIUM)
            .setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY),
    )

@JvmName("createSpringAnimationFor")
fun createSpringAnimation(view: View, property: DynamicAnimation.ViewProperty): SpringAnimation =
    view.createSpringAnimation(property)

/**
 * Runs action once when the spring comes to rest or is cancelled; returns the same animation.
 */
fun SpringAnimation.doOnEnd(action: () -> Unit): SpringAnimation {
    addEndListener(object : DynamicAnimation.OnAnimationEndListener {
        override fun onAnimationEnd(animation: DynamicAnimation<*>?, canceled: Boolean, value: Float, velocity: Float) {
            // Removed before action runs, so when the same animation is started again and ends,
            // action is not called a second time.
            animation?.removeEndListener(this)
            action()
        }
    })
    return this
}
