package com.zenrolio.androidx.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * An implementation of [DefaultLifecycleObserver] that forwards events to the provided callbacks.
 */
public class LifecycleCallbacks(
    private val onStart: (LifecycleOwner) -> Unit,
    private val onStop: (LifecycleOwner) -> Unit,
    private val onCreate: (LifecycleOwner) -> Unit,
    private val onPause: (LifecycleOwner) -> Unit,
    private val onResume: (LifecycleOwner) -> Unit,
    private val onDestroy: (LifecycleOwner) -> Unit,
) : DefaultLifecycleObserver {

    /**
     * Each override only forwards the owner to one callback and keeps no state, so calls reach the
     * callbacks in whatever order they are delivered.
     */
    override fun a(owner: LifecycleOwner) {
        onCreate(owner)
    }

    override fun b(owner: LifecycleOwner) {
        onDestroy(owner)
    }

    override fun c(owner: LifecycleOwner) {
        onStart(owner)
    }

    override fun f(owner: LifecycleOwner) {
        onPause(owner)
    }

    override fun i(owner: LifecycleOwner) {
        onStop(owner)
    }

    override fun j(owner: LifecycleOwner) {
        onResume(owner)
    }

}
