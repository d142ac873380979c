/*
 * Wraps an inflated rating-screen layout in typed, final view references. The static bind method
 * looks up every required child by id in a fixed order and casts each to its expected widget type.
 * The first id that finds no view stops the chain, and bind throws a NullPointerException that
 * names that resource. The guideline, intro star, rate text, stars group and stars flow views must
 * exist, but they are only checked and are not kept. getRoot hands back the same root that bind
 * received.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import zenvetec.mirror.free.R;

/**
 * Every reference is set once in the constructor and exposed as a public final field, so callers
 * read views directly instead of repeating lookups.
 */
public final class ActivityRatingBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; a layout whose root is another type fails
     * that cast with a ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final View background;
    public final Button button;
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
     * Builds the binding only when all required children are found; the nested null checks mean
     * every later lookup runs only after every earlier one succeeded.
     */
    public static ActivityRatingBinding bind(View view) {
        // Id of the view currently being looked up, reported if it is missing
        int id = R.id.back_button;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
        // id is reassigned just before each lookup, so when the chain falls through it still holds
        // the id that returned null. For example, if star3 is absent, id is R.id.star3 when
        // control reaches the throw.
        id = R.id.background;
        View background = ViewBindings.findChildViewById(view, R.id.background);
        if (background != null) {
            id = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
            if (button != null) {
                id = R.id.face_image;
                ImageView faceImage = (ImageView) ViewBindings.findChildViewById(view, R.id.face_image);
                if (faceImage != null) {
                    id = R.id.face_text;
                    TextView faceText = (TextView) ViewBindings.findChildViewById(view, R.id.face_text);
                    if (faceText != null) {
                        id = R.id.fireworks;
                        LottieAnimationView fireworks = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.fireworks);
                        if (fireworks != null) {
                            id = R.id.five_star_text;
                            TextView fiveStarText = (TextView) ViewBindings.findChildViewById(view, R.id.five_star_text);
                            if (fiveStarText != null) {
                                id = R.id.guideline;
                                // This is only an existence check: the guideline must be in the
                                // layout, but no field stores it.
                                if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline)) != null) {
                                    id = R.id.intro_star;
                                    // The intro star and rate text are treated the same way; they
                                    // are required, but bind discards them after the check.
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.intro_star)) != null) {
                                        id = R.id.rate_text;
                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.rate_text)) != null) {
                                            id = R.id.star1;
                                            ImageView star1 = (ImageView) ViewBindings.findChildViewById(view, R.id.star1);
                                            if (star1 != null) {
                                                id = R.id.star2;
                                                ImageView star2 = (ImageView) ViewBindings.findChildViewById(view, R.id.star2);
                                                if (star2 != null) {
                                                    id = R.id.star3;
                                                    ImageView star3 = (ImageView) ViewBindings.findChildViewById(view, R.id.star3);
                                                    if (star3 != null) {
                                                        id = R.id.star4;
                                                        ImageView star4 = (ImageView) ViewBindings.findChildViewById(view, R.id.star4);
                                                        if (star4 != null) {
                                                            id = R.id.star5;
                                                            ImageView star5 = (ImageView) ViewBindings.findChildViewById(view, R.id.star5);
                                                            if (star5 != null) {
                                                                id = R.id.stars;
                                                                // The stars group and its flow helper are also
                                                                // required but not stored; the five star fields hold
                                                                // the individual images instead.
                                                                if (((Group) ViewBindings.findChildViewById(view, R.id.stars)) != null) {
                                                                    id = R.id.stars_flow;
                                                                    if (((Flow) ViewBindings.findChildViewById(view, R.id.stars_flow)) != null) {
                                                                        id = R.id.touch_outside;
                                                                        View touchOutside = ViewBindings.findChildViewById(view, R.id.touch_outside);
                                                                        if (touchOutside != null) {
                                                                            // Reached only after all nineteen lookups succeed;
                                                                            // the root view itself is cast and becomes rootView.
                                                                            return new ActivityRatingBinding((ConstraintLayout) view, backButton, background, button, faceImage, faceText, fireworks, fiveStarText, star1, star2, star3, star4, star5, touchOutside);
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
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name, so the
        // message names the missing view rather than a number.
        String resourceName = view.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, and bind has no path that returns
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The constructor stores its arguments without checks; only bind guarantees they are non-null,
     * so direct callers must supply real views themselves.
     */
    public ActivityRatingBinding(ConstraintLayout rootView, ImageView backButton, View background, Button button, ImageView faceImage, TextView faceText, LottieAnimationView fireworks, TextView fiveStarText, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, View touchOutside) {
        this.rootView = rootView;
        this.backButton = backButton;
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

    /**
     * Returns the exact root given to bind, typed as ConstraintLayout, to satisfy the ViewBinding
     * contract.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
