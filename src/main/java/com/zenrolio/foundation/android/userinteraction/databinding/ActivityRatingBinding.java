package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;

import kg.h0_2;

import m2.a_2;

import zenvetec.mirror.free.R;

/**
 * Holds the rating screen's views. Every field is non-null only when the instance comes from bind.
 */
public final class ActivityRatingBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final View background;
    public final RoundedButtonRedist button;
    public final ImageView faceImage;
    public final TextView faceText;
    public final LottieAnimationView fireworks;
    public final TextView fiveStarText;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final View touchOutside;

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent. A
     * view found under the right id but of another type fails its cast with ClassCastException,
     * not the NullPointerException below.
     */
    public static ActivityRatingBinding bind(View view) {
        // Id of the view currently being looked up, reported if it is missing
        int id = R.id_2.background;
        View background = h0_2.Z(R.id_2.background, view);
        if (background != null) {
            id = R.id_2.button;
            RoundedButtonRedist button = (RoundedButtonRedist) h0_2.Z(R.id_2.button, view);
            if (button != null) {
                id = R.id_2.face_image;
                ImageView faceImage = (ImageView) h0_2.Z(R.id_2.face_image, view);
                if (faceImage != null) {
                    id = R.id_2.face_text;
                    TextView faceText = (TextView) h0_2.Z(R.id_2.face_text, view);
                    if (faceText != null) {
                        id = R.id_2.fireworks;
                        LottieAnimationView fireworks = (LottieAnimationView) h0_2.Z(R.id_2.fireworks, view);
                        if (fireworks != null) {
                            id = R.id_2.five_star_text;
                            TextView fiveStarText = (TextView) h0_2.Z(R.id_2.five_star_text, view);
                            if (fiveStarText != null) {
                                id = R.id_2.guideline;
                                // The guideline, intro_star, rate_text, stars and stars_flow views
                                // are checked but not stored. Removing them from the layout still
                                // makes bind throw, even though nothing here reads them.
                                if (((Guideline) h0_2.Z(R.id_2.guideline, view)) != null) {
                                    id = R.id_2.intro_star;
                                    if (((ImageView) h0_2.Z(R.id_2.intro_star, view)) != null) {
                                        id = R.id_2.rate_text;
                                        if (((TextView) h0_2.Z(R.id_2.rate_text, view)) != null) {
                                            id = R.id_2.star1;
                                            ImageView star1 = (ImageView) h0_2.Z(R.id_2.star1, view);
                                            if (star1 != null) {
                                                id = R.id_2.star2;
                                                ImageView star2 = (ImageView) h0_2.Z(R.id_2.star2, view);
                                                if (star2 != null) {
                                                    id = R.id_2.star3;
                                                    ImageView star3 = (ImageView) h0_2.Z(R.id_2.star3, view);
                                                    if (star3 != null) {
                                                        id = R.id_2.star4;
                                                        ImageView star4 = (ImageView) h0_2.Z(R.id_2.star4, view);
                                                        if (star4 != null) {
                                                            id = R.id_2.star5;
                                                            ImageView star5 = (ImageView) h0_2.Z(R.id_2.star5, view);
                                                            if (star5 != null) {
                                                                id = R.id_2.stars;
                                                                if (((Group) h0_2.Z(R.id_2.stars, view)) != null) {
                                                                    id = R.id_2.stars_flow;
                                                                    if (((Flow) h0_2.Z(R.id_2.stars_flow, view)) != null) {
                                                                        id = R.id_2.touch_outside;
                                                                        View touchOutside = h0_2.Z(R.id_2.touch_outside, view);
                                                                        if (touchOutside != null) {
                                                                            // The root must be a ConstraintLayout, so bind
                                                                            // expects the inflated layout's root view, not a
                                                                            // child of it.
                                                                            return new ActivityRatingBinding((ConstraintLayout) view, background, button, faceImage, faceText, fireworks, fiveStarText, star1, star2, star3, star4, star5, touchOutside);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. Because the ids are checked in order, id is
        // the first missing one, so the message names that view even if later ones are also
        // absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the arguments as given without checking them. Callers that skip bind must pass
     * non-null views themselves.
     */
    public ActivityRatingBinding(ConstraintLayout rootView, View background, RoundedButtonRedist button, ImageView faceImage, TextView faceText, LottieAnimationView fireworks, TextView fiveStarText, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, View touchOutside) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.faceImage = faceImage;
        this.faceText = faceText;
        this.fireworks = fireworks;
        this.fiveStarText = fiveStarText;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.touchOutside = touchOutside;
    }
}
