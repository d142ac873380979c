/*
 * Shows an autofocus indicator as a fixed-size frame holding two stacked, initially transparent
 * images, outer and inner. One AnimatorSet drives both images together, with each animator loaded
 * from a resource and bound to one image. showAt moves the frame to the given offset and restarts
 * the set. The order of declarations matters, because the set needs both images to exist first.
 */
package io.fotoapparat.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import io.fotoapparat.ResourceIds

/**
 * A feedback circle view that animates to indicate autofocus.
 */
class FeedbackCircleView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * The image reuses this view's attrs and defStyle and fills the whole frame.
     */
    private val inner = ImageView(context, attrs, defStyle).apply {
        setImageResource(ResourceIds.drawable.focus_inner)
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        // It starts invisible, so nothing shows before the first showAt.
        alpha = 0f
    }

    private val outer = ImageView(context, attrs, defStyle).apply {
        setImageResource(ResourceIds.drawable.focus_outer)
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        alpha = 0f
    }

    /**
     * This is declared after outer and inner because property initializers run in order, and both
     * images must exist to serve as targets.
     */
    private val animatorSet = AnimatorSet().apply {
        playTogether(
                newAnimator(ResourceIds.animator.focus_outer, outer),
                newAnimator(ResourceIds.animator.focus_inner, inner)
        )
    }


    /**
     * This runs after the property initializers, and it sets a square size from focus_diameter,
     * which is used for both width and height.
     */
    init {
        with(context.resources) {
            layoutParams = ViewGroup.LayoutParams(
                    getDimensionPixelSize(ResourceIds.dimen.focus_diameter),
                    getDimensionPixelSize(ResourceIds.dimen.focus_diameter)
            )
        }

        // Turning off clipping lets the children draw outside this frame's bounds and padding.
        clipToPadding = false
        clipChildren = false

        // outer is added first, so inner draws above it.
        addView(outer)
        addView(inner)
    }

    private fun newAnimator(animatorRes: Int, view: View): Animator {
        return AnimatorInflater.loadAnimator(context, animatorRes).apply {
            setTarget(view)
        }
    }

    /**
     * The translation offsets the frame from its laid-out position by x and y as given; the code
     * does no centring.
     */
    internal fun showAt(x: Float, y: Float) {
        translationX = x
        translationY = y

        animatorSet.apply {
            // Cancelling first makes a repeated call restart both animations from the beginning
            // instead of overlapping a run that is still going.
            cancel()
            start()
        }
    }
}
