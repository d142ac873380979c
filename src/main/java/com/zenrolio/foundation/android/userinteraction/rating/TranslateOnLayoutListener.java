/*
 * Runs once after the rating layout is first laid out. It pushes the layout down by the rating
 * container's height and starts a spring on TRANSLATION_Y toward 0. A StarsAnimationListener is
 * wired to the spring, so the star and background changes follow its progress.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.androidx.dynamicanimation.SpringAnimationsKt;

import kotlinx.coroutines.g0;

public final class TranslateOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final RatingScreen screen;

    public TranslateOnLayoutListener(View view, RatingScreen ratingScreen) {
        this.view = view;
        this.screen = ratingScreen;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this a one-shot, so later layout passes do not restart the
        // spring.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.view;
        RatingScreen ratingScreen = this.screen;
        RatingScreen.Companion companion = RatingScreen.companion;
        // Moves the layout below the screen and springs it back into place
        float height = (float) ratingScreen.getBinding().ratingContainer.getHeight();
        constraintLayout.setTranslationY(height);
        StarsAnimationListener starsAnimationListener = new StarsAnimationListener(height, this.screen);
        androidx.dynamicanimation.animation.b.s property = androidx.dynamicanimation.animation.b.l;
        g0.g(property, "TRANSLATION_Y");
        androidx.dynamicanimation.animation.e spring = SpringAnimationsKt.obtainSpring(constraintLayout, property, 0.0f, 0.0f, null, 14);
        spring.f();
        if (!spring.e) {
            if (!spring.j.contains(starsAnimationListener)) {
                spring.j.add(starsAnimationListener);
            }
            spring.e(0.0f);
            return;
        }
        throw new UnsupportedOperationException("Error: Update listeners must be added before" + "the animation.");
    }
}
