/*
 * Connects a CrossPromotionDrawerLayout close listener to a suspended coroutine, resuming it once
 * when the drawer closes or the close is cancelled.
 */
package com.zenrolio.foundation.android.userinteraction.drawer

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Unregisters itself and resumes the waiting coroutine on either callback.
class DrawerClosedContinuation(
    private val layout: CrossPromotionDrawerLayout,
    private val continuation: Continuation<Unit>
) : CrossPromotionDrawerLayout.CloseListener() {

    override fun onCancelled() {
        // Removing the listener first stops later callbacks from resuming a Continuation that has
        // already been resumed.
        layout.removeListener(this)
        continuation.resume(Unit)
    }

    override fun onDrawerClosed(drawerView: View) {
        layout.removeListener(this)
        continuation.resume(Unit)
    }
}
