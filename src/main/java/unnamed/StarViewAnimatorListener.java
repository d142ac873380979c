/*
 * Animator update listener that passes each frame to one of two static StarView methods, chosen by
 * the mode fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

public final class StarViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final StarView starView;

    public StarViewAnimatorListener(StarView starView, int mode) {
        this.mode = mode;
        this.starView = starView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Mode 0 calls b, and any other mode calls c, with the star view and the animator.
        switch (mode) {
            case 0:
                StarView.b(starView, animation);
                break;
            default:
                StarView.c(starView, animation);
                break;
        }
    }
}
