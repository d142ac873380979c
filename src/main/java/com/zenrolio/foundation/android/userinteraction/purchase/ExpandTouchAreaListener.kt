/*
 * Enlarges the tappable area of targetView by the four extra margins, once, after the first layout
 * pass. onGlobalLayout measures the view's hit rectangle, pads it, and adds a TouchDelegate for it
 * to the parent's TouchDelegateGroup, creating that group if needed.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.TouchDelegate
import com.zenrolio.androidx.view.TouchDelegateGroup

internal class ExpandTouchAreaListener(
    private val observedView: View,
    private val targetView: View,
    private val extraLeft: Int,
    private val extraTop: Int,
    private val extraRight: Int,
    private val extraBottom: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregister first so later layout passes don't add duplicate delegates.
        observedView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val targetArea = Rect()
        targetView.getHitRect(targetArea)
        // Example: hit rect (10,10,50,50) with every extra at 8 becomes (2,2,58,58), in the
        // parent's coordinates.
        targetArea.left -= extraLeft
        targetArea.top -= extraTop
        targetArea.right += extraRight
        targetArea.bottom += extraBottom
        // Throws ClassCastException unless the target's parent is a View.
        val parentView = targetView.parent as View
        val touchDelegate = parentView.touchDelegate
        // Wrap any existing delegate so several expanded areas can share the parent
        if (touchDelegate !is TouchDelegateGroup) {
            val compositeDelegate = TouchDelegateGroup(parentView)
            if (touchDelegate != null) {
                compositeDelegate.delegates.add(touchDelegate)
            }
            parentView.touchDelegate = compositeDelegate
        }
        val expandedDelegate = TouchDelegate(targetArea, targetView)
        (parentView.touchDelegate as TouchDelegateGroup).delegates.add(expandedDelegate)
    }
}
