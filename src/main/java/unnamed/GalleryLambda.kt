/*
 * Zero-argument callbacks of GalleryFragment, chosen by kind.
 */
package unnamed

import androidx.core.content.ContextCompat
import zenvetec.mirror.free.R
import zenvetec.mirror.view.fragment.GalleryFragment

/**
 * Small jobs of the gallery fragment, by kind: 0 stops a running share (the share dialog was
 * cancelled), 1 gives the picture shown while the gallery is empty.
 */
class GalleryLambda(private val fragment: GalleryFragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // With no load job this returns null and nothing is cancelled. Any kind other than 0
        // returns the drawable.
        0 -> fragment.loadJob?.cancel()
        else -> ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_gallery_empty)
    }
}
