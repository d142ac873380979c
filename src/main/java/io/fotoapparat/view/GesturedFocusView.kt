/*
 * Turns single taps on a FocusView into focus requests at the tapped view coordinates. Every touch
 * event is handed to a GestureDetector, whose listener calls focusToPoint and then performClick on
 * tap-up.
 */
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * A [FocusView] that sets the focal point on tap actions.
 */
class GesturedFocusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FocusView(context, attrs, defStyleAttr), FocalPointSelector {

    private val gestureDetectorListener = TapGestureListener()

    private val tapDetector: GestureDetector = GestureDetector(context, gestureDetectorListener)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return tapDetector.onTouchEvent(event)
    }

    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Claiming the down event lets the detector receive the rest of the gesture; returning
         * false would stop onSingleTapUp from firing.
         */
        override fun onDown(event: MotionEvent) = true

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            focusToPoint(event.x, event.y)
            performClick()
            return true
        }
    }
}
