package com.zenrolio.foundation.android.widget.core

/**
 * Cancels the shared height animator and drops its listeners, so no late update resizes the
 * container.
 */
internal object StopHeightAnimation : () -> Unit {
    override fun invoke() {
        AnimationDefaults.animator.cancel()

        AnimationDefaults.animator.removeAllUpdateListeners()
    }
}
