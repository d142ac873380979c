/*
 * Routes content changes to the notifier: an immediate onChange while notifier.started is true,
 * otherwise a changedWhilePaused flag. lazyImages.value is passed as the ContentObserver handler.
 */
package unnamed

import android.database.ContentObserver
import com.zenrolio.zenvetec.feature.gallery.internal.ImagesContentChangeNotifier

/**
 * Told by the content resolver when the device's images change. The notifier's callback runs at
 * once while the owner is resumed; otherwise the change is kept for the next resume.
 */
internal class ImagesContentObserver(
    private val notifier: ImagesContentChangeNotifier,
) : ContentObserver(notifier.lazyImages.value) {

    override fun onChange(selfChange: Boolean) {
        if (notifier.started) {
            notifier.onChange()
        } else {
            notifier.changedWhilePaused = true
        }
    }
}
