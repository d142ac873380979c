/*
 * Reacts to each value reported by a translation spring. It maps the value onto the rating
 * container's background shape interpolation, and once the value falls to 90% of the starting
 * height it posts a layout change for the stars. TranslateOnLayoutListener creates it with the
 * container height as startHeight and registers it on the spring that brings the layout back to 0.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.graphics.drawable.Drawable;

import com.zenrolio.foundation.android.userinteraction.rating.transition.RatingStarsTransition;
import com.google.android.material.shape.MaterialShapeDrawable;

import zenvetec.mirror.free.R;

public final class StarsAnimationListener implements androidx.dynamicanimation.animation.b.r {

    public final float startHeight;

    // Set once the stars transition has been posted
    public boolean transitionStarted;

    public final RatingScreen screen;

    public StarsAnimationListener(float startHeight, RatingScreen ratingScreen) {
        this.startHeight = startHeight;
        this.screen = ratingScreen;
    }

    @Override
    public void a(androidx.dynamicanimation.animation.b<? extends androidx.dynamicanimation.animation.b<?>> animation,
            float value, float velocity) {
        // With startHeight 1000 the post happens at the first value of 900 or less; the flag keeps
        // later values from posting again once the runnable has run.
        if (value <= this.startHeight * 0.9f && !this.transitionStarted) {
            RatingScreen ratingScreen = this.screen;
            RatingScreen.Companion companion = RatingScreen.companion;
            ratingScreen.getBinding().root.post(new Runnable() {
                @Override
                public final void run() {
                    StarsAnimationListener listener = StarsAnimationListener.this;
                    listener.transitionStarted = true;
                    androidx.constraintlayout.widget.d constraintSet = new androidx.constraintlayout.widget.d();
                    RatingScreen ratingScreen = listener.screen;
                    RatingScreen.Companion companion = RatingScreen.companion;
                    constraintSet.e(ratingScreen.getBinding().root);
                    constraintSet.o(R.id.stars, 0);
                    // When fiveStarOnly is set, no RatingStarsTransition is created and the
                    // remaining call on the root runs without it.
                    if (!listener.screen.getConfig().fiveStarOnly) {
                        RatingStarsTransition ratingStarsTransition = new RatingStarsTransition();
                        androidx.transition.l.a(listener.screen.getBinding().root, ratingStarsTransition);
                    }
                    constraintSet.b(listener.screen.getBinding().root);
                }
            });
        }
        RatingScreen ratingScreen = this.screen;
        RatingScreen.Companion companion = RatingScreen.companion;
        Drawable background = ratingScreen.getBinding().ratingContainer.getBackground();
        MaterialShapeDrawable materialShapeDrawable = null;
        if (background instanceof MaterialShapeDrawable) {
            materialShapeDrawable = (MaterialShapeDrawable) background;
        }
        if (materialShapeDrawable != null) {
            // Interpolation grows as the layout rises: a value of 1000 out of 1000 gives 0, 500
            // gives 0.5 and 0 gives 1. Backgrounds of any other type are left untouched.
            materialShapeDrawable.setInterpolation(1.0f - (value / this.startHeight));
        }
    }
}
