/*
 * Gives a screen's view model two unbounded channels, one for UI commands and one for navigation,
 * each exposed as a flow for the screen to collect. receiveAsFlow hands every element to exactly
 * one collector. If two collectors listened to the same flow, the messages would be split between
 * them.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A view model that talks to its screen through one-shot messages. Each message is delivered to
 * one collector only; messages sent while the screen is not collecting wait in the channel.
 */
abstract class BaseEventViewModel : ViewModel() {
    /**
     * Commands for the screen, such as showing a menu or a dialog.
     */
    @JvmField
    val uiEvents: Channel<Any> = Channel(Channel.UNLIMITED)

    /**
     * Navigation: where the screen should go next.
     */
    @JvmField
    val events: Channel<Any> = Channel(Channel.UNLIMITED)

    /**
     * The navigation channel under the name the gallery uses for opening the viewer.
     */
    val navigationEvents: Channel<Any>
        get() = events

    /**
     * commands and routes are built once, so every collection of either one drains the same
     * channel.
     */
    val commands: Flow<Any> = uiEvents.receiveAsFlow()

    val routes: Flow<Any> = events.receiveAsFlow()

    /**
     * Queues a command for the screen; the channel is unbounded, so this never waits.
     */
    fun sendUiEvent(event: Any) {
        // On an unlimited channel trySend fails only once the channel is closed, and its result is
        // not checked here.
        uiEvents.trySend(event)
    }
}
