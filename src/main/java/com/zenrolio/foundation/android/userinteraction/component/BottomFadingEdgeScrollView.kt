package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Scroll view that never draws a top fading edge, so only the bottom edge fades.
 * [scrollChanged] is invoked on every scroll change.
 */
class BottomFadingEdgeScrollView : ScrollView {

    var scrollChanged: (() -> Unit)? = null

    /**
     * Zero hides the top fade at every scroll position; the bottom fade still comes from
     * ScrollView.
     */
    override fun getTopFadingEdgeStrength(): Float = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the base handling; a null callback means nobody is listening.
        scrollChanged?.invoke()
    }

}
