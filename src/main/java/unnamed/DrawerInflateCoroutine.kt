/*
 * Holds three separate suspend helpers: one inflates a drawer view, one runs promoted-apps setup
 * on the main thread, and one drains an actor's queue.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun inflateDrawerLayout(layout: CrossPromotionDrawerLayout, resId: Int, group: ViewGroup): View {
    // With attachToRoot false, group only supplies layout params. The caller must add the returned
    // view.
    return LayoutInflater.from(layout.context).inflate(resId, group, false)
}

suspend fun setUpCrossPromotionDrawer(state: LifecycleHolder, setup: CrossPromotionDrawerSetup) {
    val lifecycle = state.lifecycle
    withContext(Dispatchers.Main.immediate) {
        setup.promotedApps(lifecycle)
    }
}

// Consumes queued messages one at a time until none remain
suspend fun processActorMessages(actor: MessageActor) {
    // The caller must have counted at least one pending message.
    check(actor.remainingMessages.get() > 0)
    // The counter decides when to stop. For example, a count of 2 consumes two messages and exits
    // when decrementAndGet returns 0.
    do {
        actor.scope.coroutineContext.ensureActive()
        actor.consumeMessage(actor.messageQueue.receive())
    } while (actor.remainingMessages.decrementAndGet() != 0)
}
