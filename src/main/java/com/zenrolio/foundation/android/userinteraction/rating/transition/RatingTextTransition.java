package com.zenrolio.foundation.android.userinteraction.rating.transition;

import android.widget.ImageView;

import androidx.transition.n;

import zenvetec.mirror.free.R;

public final class RatingTextTransition extends n {
  public RatingTextTransition() {
    setInterpolator(new androidx.interpolator.view.animation.b());
    // Only the rate_text view is a target of this child.
    a(new androidx.transition.c(2).addTarget(R.id.rate_text));
    // The true flag excludes ImageView and all its subclasses from this child.
    a(new androidx.transition.c(1).excludeTarget(ImageView.class, true));
    a(new FaceScaleTransition());
  }
}
