/*
 * Attaches lambdas to lifecycle events without a separate observer class. Each event forwards to
 * its lambda if one was given, and the observer is registered before it is returned.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs the given actions on the matching lifecycle events; events without an action are ignored.
 * As with any observer, events the lifecycle has already passed are delivered at once, during
 * this call.
 */
fun Lifecycle.observe(
    onCreate: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onDestroy: (() -> Unit)? = null,
): DefaultLifecycleObserver {
    // Each override calls the parameter of the same name; a null parameter makes that event a
    // no-op.
    val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            onCreate?.invoke()
        }

        override fun onStart(owner: LifecycleOwner) {
            onStart?.invoke()
        }

        override fun onResume(owner: LifecycleOwner) {
            onResume?.invoke()
        }

        override fun onPause(owner: LifecycleOwner) {
            onPause?.invoke()
        }

        override fun onStop(owner: LifecycleOwner) {
            onStop?.invoke()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            onDestroy?.invoke()
        }
    }
    // The returned observer is what removeObserver needs to detach these actions later; nothing
    // here removes it.
    addObserver(observer)
    return observer
}
