/*
 * Bridges an Android Animator to a suspended coroutine. When the animation ends, the waiting
 * continuation is resumed with Unit if the animation ran to completion, or cancelled if it was
 * cancelled. Android calls onAnimationCancel before onAnimationEnd, so the flag is already cleared
 * when the end callback reads it.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import org.jetbrains.annotations.NotNull;

public final class ContinuationAnimatorListener extends AnimatorListenerAdapter {

    @NotNull
    public final CancellableContinuation<Unit> continuation;
    // Cleared on cancel, so the continuation is cancelled instead of resumed
    public boolean succeeded = true;

    @SuppressWarnings("unchecked")
    public ContinuationAnimatorListener(@NotNull CancellableContinuation<? super Unit> continuation) {
        this.continuation = (CancellableContinuation<Unit>) continuation;
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.succeeded = false;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Removing itself first keeps a reused animator from calling this listener again on a
        // later run.
        animator.removeListener(this);
        // Skips a continuation that has already completed or been cancelled.
        if (this.continuation.isActive()) {
            if (this.succeeded) {
                kotlin.coroutines.Continuation<Unit> target = this.continuation;
                // A successful Result is the value itself.
                target.resumeWith(Unit.INSTANCE);
                return;
            }
            this.continuation.cancel(null);
        }
    }
}
