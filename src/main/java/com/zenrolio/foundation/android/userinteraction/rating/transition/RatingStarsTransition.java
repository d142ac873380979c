package com.zenrolio.foundation.android.userinteraction.rating.transition;

import androidx.transition.n;

import zenvetec.mirror.free.R;

/**
 * The five star ids get one StarScaleTransition each, grouped in their own set; a star added to
 * the layout needs its own entry here.
 */
public final class RatingStarsTransition extends n {
  public RatingStarsTransition() {
    setInterpolator(new androidx.interpolator.view.animation.b());
    e(1);
    a(new androidx.transition.b());
    n starSet = new n();
    starSet.a(new StarScaleTransition(R.id.star1));
    starSet.a(new StarScaleTransition(R.id.star2));
    starSet.a(new StarScaleTransition(R.id.star3));
    starSet.a(new StarScaleTransition(R.id.star4));
    starSet.a(new StarScaleTransition(R.id.star5));
    a(starSet);
  }
}
