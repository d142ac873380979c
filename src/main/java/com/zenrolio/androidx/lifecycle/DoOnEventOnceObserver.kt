/*
 * Observes lifecycle events, and onStateChanged throws a NullPointerException for every event and
 * owner it receives.
 */
package com.zenrolio.androidx.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DoOnEventOnceObserver :
    LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        throw NullPointerException()
    }
}
