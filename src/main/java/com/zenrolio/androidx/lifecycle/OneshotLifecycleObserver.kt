package com.zenrolio.androidx.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class OneshotLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val onStateCallback: ((LifecycleOwner) -> Unit)?,
    private val onEventCallback: ((LifecycleOwner) -> Unit)?,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onResume(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onCreate(owner: LifecycleOwner) {
        // lifecycle.removeObserver(this) runs before the callback, so it happens even if the callback throws. A
        // null callback makes this method do nothing.
        if (onStateCallback != null) {
            lifecycle.removeObserver(this)
            onStateCallback(owner)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Same order as above, but for onEventCallback. A null callback skips both steps.
        if (onEventCallback != null) {
            lifecycle.removeObserver(this)
            onEventCallback(owner)
        }
    }
}
