/*
 * Combines three transitions that play together under a fast-out-slow-in interpolator: the
 * rate_text view fades out, appearing views other than image views fade in, and
 * FaceScaleTransition runs alongside.
 */
package com.zenrolio.foundation.android.userinteraction.rating.transition;

import android.widget.ImageView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

import zenvetec.mirror.free.R;

public final class RatingTextTransition extends TransitionSet {
  public RatingTextTransition() {
    setInterpolator(new FastOutSlowInInterpolator());
    addTransition(new Fade(Fade.OUT).addTarget(R.id.rate_text));
    // Passing true to excludeTarget also excludes ImageView subclasses, so no image view takes
    // part in the fade-in.
    addTransition(new Fade(Fade.IN).excludeTarget(ImageView.class, true));
    addTransition(new FaceScaleTransition());
  }
}
