/*
 * Fades a view in while scaling it from 70% to full size about its bottom edge, over 150 ms.
 * onAppear takes the fade animator built by Fade and plays it together with a scale set, so both
 * start and end at the same time.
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

internal class FaceScaleTransition :
    Fade(ANIMATE_PROPERTIES) {
    companion object {
        private const val DURATION = 150L

        /**
         * Fade mode 1 is Fade.IN, so only appearing views are animated.
         */
        private const val ANIMATE_PROPERTIES = 1
    }

    init {
        duration = DURATION
        // The face text view gets no fade or scale from this transition.
        excludeTarget(R.id.face_text, true)
    }

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View?,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator {
        val superAnimator =
            super.onAppear(sceneRoot, view, startValues, endValues)

        if (view != null) {
            view.pivotY = view.height.toFloat()
        }

        val sXAnimator =
            ObjectAnimator.ofFloat(view, View.SCALE_X, 0.7f, 1f)
        val sYAnimator =
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.7f, 1f)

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
