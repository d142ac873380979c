package com.zenrolio.foundation.android.userinteraction.rating

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

internal class BackgroundWidthUpdater(
    private val screen: RatingScreen,
    private val offset: Int,
    private val range: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val background = screen.binding.background
        val layoutParams = background.layoutParams as ConstraintLayout.LayoutParams

        // The background stays centred between its start and end constraints, so a fixed width
        // grows it to both sides.
        // Width runs from offset to offset + range. With offset 100, range 200 and fraction 0.5,
        // the width is 200.
        layoutParams.width = offset + (range * animation.animatedFraction).roundToInt()

        // Reassigning the params makes the new width take effect on the view.
        background.layoutParams = layoutParams
    }
}
