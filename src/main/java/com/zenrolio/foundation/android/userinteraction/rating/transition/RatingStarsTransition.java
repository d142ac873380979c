/*
 * Builds a two-phase transition for the rating stars. A ChangeBounds pass runs to completion
 * first, then one StarScaleTransition runs for each of the five star ids, all sharing the outer
 * set's fast-out-slow-in interpolator.
 */
package com.zenrolio.foundation.android.userinteraction.rating.transition;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionSet;

import zenvetec.mirror.free.R;

public final class RatingStarsTransition extends TransitionSet {
  public RatingStarsTransition() {
    setInterpolator(new FastOutSlowInInterpolator());
    // The bounds change runs first, then the stars.
    setOrdering(ORDERING_SEQUENTIAL);
    addTransition(new ChangeBounds());
    // A plain TransitionSet plays its children together, so all five stars scale at the same time
    // once the bounds change has ended.
    TransitionSet starSet = new TransitionSet();
    starSet.addTransition(new StarScaleTransition(R.id.star1));
    starSet.addTransition(new StarScaleTransition(R.id.star2));
    starSet.addTransition(new StarScaleTransition(R.id.star3));
    starSet.addTransition(new StarScaleTransition(R.id.star4));
    starSet.addTransition(new StarScaleTransition(R.id.star5));
    addTransition(starSet);
  }
}
