package com.zenrolio.foundation.android.widget.core

import unnamed.HeightAnimation

/**
 * Cancels the shared height animator and drops its update listeners, halting height changes.
 */
internal object StopHeightAnimation : () -> Unit {
    override fun invoke() {
        HeightAnimation.animator.cancel()

        HeightAnimation.animator.removeAllUpdateListeners()
    }
}
