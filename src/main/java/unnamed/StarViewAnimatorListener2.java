/*
 * Animator listener that marks a StarView once its animation begins. Cancel, end and repeat do
 * nothing.
 */
package unnamed;

import android.animation.Animator;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

public final class StarViewAnimatorListener2 implements Animator.AnimatorListener {
    public final StarView view;

    public StarViewAnimatorListener2(StarView view) {
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // The flag is set here and is never cleared by this listener, so it stays true after the
        // animation ends or is cancelled.
        this.view.animationStarted = true;
    }
}
