/*
 * Attach-state listener on the gallery's view that asks for a new dispatch of window insets.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Asks for the window insets again when the gallery's view is attached, so the insets reach its
 * views even when they were dispatched before the fragment was added. kind is that of the creating
 * call; only kind 2 exists.
 */
class GalleryImagesFragmentAttachListener(
    private val fragment: GalleryFragment,
    private val kind: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Nothing is undone on detach.
     */
    override fun onViewDetachedFromWindow(view: View) {
    }
}
