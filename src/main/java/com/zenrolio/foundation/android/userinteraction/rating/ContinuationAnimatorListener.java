package com.zenrolio.foundation.android.userinteraction.rating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlinx.coroutines.g0;

import org.jetbrains.annotations.NotNull;

/**
 * Ties an Animator to a suspended coroutine. A normal end resumes it, and a cancelled animation
 * cancels it.
 */
public final class ContinuationAnimatorListener extends AnimatorListenerAdapter {

    @NotNull
    public final kotlinx.coroutines.i<kotlin.k> continuation;
    // Cleared on cancel, so the continuation is cancelled instead of resumed
    public boolean succeeded = true;

    @SuppressWarnings("unchecked")
    public ContinuationAnimatorListener(@NotNull kotlinx.coroutines.i<? super kotlin.k> continuation) {
        this.continuation = (kotlinx.coroutines.i<kotlin.k>) continuation;
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
        g0.h(animator, "animation");
        this.succeeded = false;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        g0.h(animator, "animation");
        // Detached first so a reused animator cannot reach this continuation again.
        animator.removeListener(this);
        // Android calls onAnimationEnd after onAnimationCancel, so succeeded is already false here
        // for a cancelled run. A continuation that is no longer active is left alone.
        if (this.continuation.isActive()) {
            if (this.succeeded) {
                kotlin.coroutines.d<kotlin.k> target = this.continuation;
                kotlin.h.a resultCompanion = kotlin.h.d;
                target.resumeWith(kotlin.k.a);
                return;
            }
            kotlinx.coroutines.i.a.a(this.continuation, null, 1, null);
        }
    }
}
