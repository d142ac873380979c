/*
 * Horizontal list that scrolls itself for as long as it is attached to a window and ignores touch
 * input. A long linear animator passes each frame's value to a scroll listener; attaching to a
 * window starts it and detaching cancels it.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.exoplayer2.ui.CarouselScrollListener
import java.util.Locale
import kotlin.math.roundToLong

public class WinBackFeaturesCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    public var scrollOffset: Int = 0

    private val autoScrollAnimator: ValueAnimator = ValueAnimator().apply {
        val locale = Locale.getDefault()
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
        val isLayoutRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        // The sign follows the default locale's direction, not the view's own layout direction:
        // right-to-left locales count down to -Int.MAX_VALUE.
        setIntValues(0, ((if (isLayoutRtl) -1 else 1) * Int.MAX_VALUE))
        // 8f * Int.MAX_VALUE rounds to 2^34 ms, about 199 days, so the value moves one unit every
        // 8 ms, roughly 125 units a second.
        duration = (8f * Int.MAX_VALUE).roundToLong()
        interpolator = LinearInterpolator()
        addUpdateListener(CarouselScrollListener(this@WinBackFeaturesCarousel, 2))
    }

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // start() begins again from value 0 after each reattach.
        autoScrollAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoScrollAnimator.cancel()
    }

    // Swallows all touches so the auto-scrolling list cannot be dragged.
    override fun onTouchEvent(e: MotionEvent): Boolean = true

    public companion object {
        public const val INITIAL_POSITION: Int = 0
    }
}
