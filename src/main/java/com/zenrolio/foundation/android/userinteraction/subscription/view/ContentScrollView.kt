/*
 * Scroll view that draws an optional image at its top, scaled to its width, and reports every
 * scroll change to an optional observer, flagging when the first child's bottom is in view.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import features.ScrollObserver

class ContentScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    var scrollObserver: ScrollObserver? = null

    /**
     * Loaded on first use only, so the id must be set before the first draw that needs it; later
     * id changes keep this drawable, and a missing resource throws here.
     */
    private val backgroundDrawable: Drawable by lazy {
        ContextCompat.getDrawable(context, backgroundImageResId)!!
    }

    var clipOffset = 0
    var backgroundImageResId: Int = View.NO_ID

    override fun onDraw(canvas: Canvas) {
        if (backgroundImageResId != View.NO_ID) {
            backgroundDrawable.run {
                val aspect = intrinsicHeight.toFloat() / intrinsicWidth
                // Keeps the image's proportions: a 1000x1500 drawable drawn into width 720 gives
                // aspect 1.5 and bounds 720x1080.
                setBounds(0, 0, width, (width * aspect).toInt())
                draw(canvas)
            }
        }

        canvas.clipRect(0, scrollY + clipOffset, width, scrollY + height)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Assumes a child at index 0; with child height 2000 and view height 800, the bottom flag
        // is true only at scrollY 1200.
        scrollObserver?.onScrolled(scrollY, scrollY == getChildAt(0).height - height)
    }
}
