// Stands in for Fotoapparat's io.fotoapparat.view.FocusView (library not served): the overlay that shows and reports focus taps.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shows a FeedbackCircleView where focus was asked for and tells the camera through the focal
 * point listener.
 */
open class FocusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FocalPointSelector {

    private val feedbackCircle = FeedbackCircleView(context)

    private var focalPointListener: FocalPointSelector.FocalPointListener? = null

    init {
        // The circle animates past its own bounds.
        clipToPadding = false
        clipChildren = false
        addView(feedbackCircle)
    }

    override fun setFocalPointListener(listener: FocalPointSelector.FocalPointListener?) {
        focalPointListener = listener
    }

    /**
     * x and y are in this view's pixels. The circle is centred on the point; the listener gets it
     * as fractions of the view size. Before layout (zero size) only the circle is moved.
     */
    fun focusToPoint(x: Float, y: Float) {
        feedbackCircle.showAt(x - feedbackCircle.width / 2f, y - feedbackCircle.height / 2f)
        if (width > 0 && height > 0) {
            focalPointListener?.onFocalPoint(x / width, y / height)
        }
    }
}
