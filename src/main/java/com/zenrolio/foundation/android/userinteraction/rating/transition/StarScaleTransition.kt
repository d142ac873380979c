/*
 * Fades one star view in while shrinking it from 1.7 times to its normal size over 300 ms. Each
 * instance targets only the view with the given star id, and stars 2 to 5 get a growing start
 * delay so the stars appear one after another. The Fade animator and the scale set are played
 * together.
 */
package com.zenrolio.foundation.android.userinteraction.rating.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.TransitionValues
import zenvetec.mirror.free.R

internal class StarScaleTransition
    @JvmOverloads
    constructor(
        starId: Int,
    ) : Fade(ANIMATE_PROPERTIES) {
        companion object {
            private const val ANIMATE_PROPERTIES = 1

            private const val DURATION = 300L
            private const val DELAY = 70L
        }

        init {
            addTarget(starId)
            duration = DURATION

            // The delay grows by 70 ms per star: star2 waits 70 ms and star5 waits 280 ms, while
            // any other id keeps the default delay.
            when (starId) {
                R.id.star2 -> startDelay = DELAY
                R.id.star3 -> startDelay = 2 * DELAY
                R.id.star4 -> startDelay = 3 * DELAY
                R.id.star5 -> startDelay = 4 * DELAY
            }
        }

        override fun onAppear(
            sceneRoot: ViewGroup,
            view: View,
            startValues: TransitionValues?,
            endValues: TransitionValues?,
        ): Animator {
            val superAnimator =
                super.onAppear(sceneRoot, view, startValues, endValues)

            // Both axes animate from 1.7 to 1 together, so the star keeps its aspect ratio while
            // shrinking.
            val sXAnimator =
                ObjectAnimator.ofFloat(
                    view,
                    View.SCALE_X,
                    1.7f,
                    1f,
                )
            val sYAnimator =
                ObjectAnimator.ofFloat(
                    view,
                    View.SCALE_Y,
                    1.7f,
                    1f,
                )

            val scaleAnimator =
                AnimatorSet().apply { playTogether(sXAnimator, sYAnimator) }

            return AnimatorSet().apply {
                playTogether(
                    superAnimator,
                    scaleAnimator,
                )
            }
        }
    }
