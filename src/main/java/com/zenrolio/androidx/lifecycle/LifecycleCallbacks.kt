/*
 * Adapts six lambdas into a DefaultLifecycleObserver. Each lifecycle override passes its owner
 * straight to the matching constructor lambda. No state is kept between calls, so callbacks run in
 * whatever order the observed Lifecycle dispatches them.
 */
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

    override fun onCreate(owner: LifecycleOwner) {
        // Inside this override, onCreate names the constructor property, because a function and a
        // property live in separate namespaces, so this is not a recursive call; the same holds
        // for the other five overrides.
        onCreate.invoke(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy.invoke(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        onStart.invoke(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause.invoke(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        onStop.invoke(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume.invoke(owner)
    }

}
