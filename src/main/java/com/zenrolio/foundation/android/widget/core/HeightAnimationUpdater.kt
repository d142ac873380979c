/*
 * Animates a container's height from its pre-resize content height to the new one on each keyboard
 * visibility change. The running animator lives in the shared HeightAnimation.animator slot, which
 * StopHeightAnimation also cancels.
 */
package com.zenrolio.foundation.android.widget.core

import android.animation.ObjectAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.b
import unnamed.HeightAnimation

internal class HeightAnimationUpdater(private val host: AnimatedContainer) : (KeyboardVisibilityChange) -> Unit {
    override fun invoke(change: KeyboardVisibilityChange) {
        val view = host.container
        // Snap to the old height first, so the animation starts there instead of jumping.
        view.updateLayoutParams<ViewGroup.LayoutParams> {
            height = change.contentHeightBeforeResize
        }

        // Cancel the earlier animator so two never write the height at once.
        HeightAnimation.animator.cancel()

        val animator = ObjectAnimator.ofInt(
            change.contentHeightBeforeResize,
            change.contentHeight,
        )

        val animationDuration = 300L
        animator.interpolator = b()
        animator.duration = animationDuration
        HeightAnimation.animator = animator

        HeightAnimation.animator.addUpdateListener {
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                height = (it.animatedValue as Int)
            }
        }

        HeightAnimation.animator.start()
    }
}
