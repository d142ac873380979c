package com.zenrolio.foundation.android.widget.core

/**
 * Detaches the given keyboard visibility listener from the host view's pre-draw callbacks.
 */
internal class PreDrawListenerRemover(
    private val host: AnimatedContainer,
    val listener: KeyboardVisibilityListener,
) : () -> Unit {
    override fun invoke() {
        host.view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
