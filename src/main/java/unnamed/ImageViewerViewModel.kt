/*
 * Holds viewer state that survives configuration changes. That state is a StateFlow of the current
 * image, an ordered set of rotated URIs exposed under two names, and a channel of message resource
 * IDs read as a flow.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.zenrolio.mirror.domain.entity.Image
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * State of the full-screen viewer: the picture on screen, the pictures rotated so far (returned
 * to the gallery) and one-shot messages for the screen.
 */
class ImageViewerViewModel : ViewModel() {

    /**
     * The pictures rotated in this viewer, in the order of their first rotation.
     */
    @JvmField
    val rotatedItems: LinkedHashSet<Uri> = LinkedHashSet()

    /**
     * The same set, under the name the pages use when they record a rotation.
     */
    val changedUris: LinkedHashSet<Uri>
        get() = rotatedItems

    /**
     * The picture on screen; null until the first one is shown.
     */
    @JvmField
    val state: MutableStateFlow<Image?> = MutableStateFlow(null)

    /**
     * Unlimited capacity means trySend never fails for lack of room, so messages queue until the
     * screen collects them; receiveAsFlow hands each one to a single collector once.
     */
    private val messages = Channel<Int>(Channel.UNLIMITED)

    /**
     * String resources of messages to show once, such as "picture not found".
     */
    @JvmField
    val events: Flow<Int> = messages.receiveAsFlow()

    fun showMessage(messageRes: Int) {
        messages.trySend(messageRes)
    }
}
