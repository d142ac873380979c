/*
 * Window-insets callback for screen roots; kind chooses which bars are cleared.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Adds the system-bar insets to a screen root's padding (see InsetsUtils): kind 0, the gallery,
 * clears the status bar at the top; kind 1, the full-screen viewer, clears the bars at top and
 * bottom.
 */
class GalleryInsetsListener(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val view = p1 as View
        val bars = (p2 as WindowInsetsCompat).getInsets(WindowInsetsCompat.Type.systemBars())
        val padding = p3 as Rect
        // Any kind other than 0 adds the bottom bar, the same as kind 1.
        val bottom = if (kind == 0) padding.bottom else padding.bottom + bars.bottom
        // The insets are added to the padding passed in, not to the view's current padding: a base
        // top of 16 with a 24 status bar gives 40, and the same base and bars always give the same
        // result.
        view.setPadding(padding.left, padding.top + bars.top, padding.right, bottom)
        return Unit
    }
}
