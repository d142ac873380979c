/*
 * A horizontal RecyclerView that scrolls its feature items on its own, without stopping, while
 * attached to a window. A linear ValueAnimator produces a growing pixel offset, and each update
 * scrolls by the difference from the previous value. The animator starts on attach and is
 * cancelled on detach, and touch input is swallowed so the user cannot drag the list.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.component

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.FeaturesAdapter
import java.util.Locale
import kotlin.math.roundToLong

internal class FeaturesCarousel
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {
    // Last animated value applied; each update scrolls by the gap between the new value and this
    // one.
    private var offset = DEFAULT_SCROLL

    private val autoScrollAnimator = ValueAnimator().apply {
        // -1 for right-to-left locales, so the values run negative and the list scrolls the other
        // way; the locale is checked once, when the view is constructed.
        val scrollFactor =
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_LTR) 1 else -1
        setIntValues(DEFAULT_SCROLL, Int.MAX_VALUE * scrollFactor)
        // Int.MAX_VALUE pixels over eight times as many milliseconds gives 1 px per 8 ms, about
        // 125 px per second.
        duration = (Int.MAX_VALUE * 8f).roundToLong()
        interpolator = LinearInterpolator()
        addUpdateListener { animator ->
            val value = animator.animatedValue as Int
            // For example, with offset 245 and a new value of 250, the list scrolls 5 px.
            scrollBy(value - offset, 0)
            offset = value
        }
    }

    init {
        layoutManager =
            LinearLayoutManager(context, HORIZONTAL, false)
    }

    fun setItems(items: List<Int>) {
        adapter = FeaturesAdapter(this, items)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        autoScrollAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoScrollAnimator.cancel()
    }

    // super is never called, so RecyclerView gets no drags or flings and the auto-scroll is the
    // only movement.
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return true // Consume all touch events
    }

    companion object {
        private const val DEFAULT_SCROLL = 0
    }
}
