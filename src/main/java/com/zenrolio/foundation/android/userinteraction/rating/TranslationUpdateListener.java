/*
 * Drives two images of the rating screen from one ValueAnimator. On each frame it reads the
 * animated fraction and applies the same scale and offset to imageLeft and imageRight, so both
 * images stay in step. The offsets are fixed at construction and applied in full at fraction 1.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.animation.ValueAnimator;
import android.widget.ImageView;

// Scales both images up by half and moves them by the given offsets as the animation runs
public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final RatingScreen screen;
    public final float translationX;
    public final float translationY;

    public TranslationUpdateListener(RatingScreen ratingScreen, float translationX, float translationY) {
        this.screen = ratingScreen;
        this.translationX = translationX;
        this.translationY = translationY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        RatingScreen ratingScreen = this.screen;
        float translationX = this.translationX;
        float translationY = this.translationY;
        RatingScreen.Companion companion = RatingScreen.companion;
        ImageView imageView = ratingScreen.getBinding().imageLeft;
        // Scale is 1 + fraction * 0.5 and translation is fraction times the stored offset; at
        // fraction 0.5 with translationX 40, the image is scaled to 1.25 and shifted by 20.
        imageView.setScaleX((valueAnimator.getAnimatedFraction() * 0.5f) + 1.0f);
        imageView.setScaleY((valueAnimator.getAnimatedFraction() * 0.5f) + 1.0f);
        imageView.setTranslationX(valueAnimator.getAnimatedFraction() * translationX);
        imageView.setTranslationY(valueAnimator.getAnimatedFraction() * translationY);
        ImageView imageView2 = ratingScreen.getBinding().imageRight;
        imageView2.setScaleX((valueAnimator.getAnimatedFraction() * 0.5f) + 1.0f);
        imageView2.setScaleY((valueAnimator.getAnimatedFraction() * 0.5f) + 1.0f);
        imageView2.setTranslationX(valueAnimator.getAnimatedFraction() * translationX);
        imageView2.setTranslationY(valueAnimator.getAnimatedFraction() * translationY);
    }
}
