/*
 * Reacts only to failures: onError turns the target ImageView to a white background with the
 * damaged-picture drawable, and success does nothing.
 */
package unnamed

import android.graphics.Color
import zenvetec.mirror.free.R

/**
 * Told how the picture of a viewer page loaded: a picture that cannot be decoded is shown as
 * damaged, like a picture the gallery already knew to be damaged.
 */
class PreviewRequestListener(private val fragment: PreviewImageFragment) : RecordingItemInfo.Listener {

    override fun onSuccess(request: RecordingItemInfo) {
    }

    override fun onError(request: RecordingItemInfo, error: Throwable) {
        // A request with no target view has nothing to mark, so the error is dropped.
        val imageView = request.target ?: return
        imageView.setBackgroundColor(Color.WHITE)
        imageView.setImageResource(R.drawable.ic_damaged_fullscreen)
    }
}
