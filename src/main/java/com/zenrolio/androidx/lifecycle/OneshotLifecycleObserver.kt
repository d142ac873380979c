package com.zenrolio.androidx.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class OneshotLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val onStateCallback: ((LifecycleOwner) -> Unit)?,
    private val onEventCallback: ((LifecycleOwner) -> Unit)?,
) : DefaultLifecycleObserver {

    override fun c(owner: LifecycleOwner) = Unit
    override fun j(owner: LifecycleOwner) = Unit
    override fun i(owner: LifecycleOwner) = Unit
    override fun f(owner: LifecycleOwner) = Unit

    override fun a(owner: LifecycleOwner) {
        // lifecycle.c(this) runs before the callback, so it happens even if the callback throws. A
        // null callback makes this method do nothing.
        if (onStateCallback != null) {
            lifecycle.c(this)
            onStateCallback(owner)
        }
    }

    override fun b(owner: LifecycleOwner) {
        // Same order as above, but for onEventCallback. A null callback skips both steps.
        if (onEventCallback != null) {
            lifecycle.c(this)
            onEventCallback(owner)
        }
    }
}
