/*
 * Finds and holds the views of the rating screen layout. bind walks a fixed list of ids over the
 * root's descendants and stops at the first one that is absent. It then passes the matches to the
 * constructor in list order, leaving out the star that is not stored, and casts each match to its
 * view type once.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import zenvetec.mirror.free.R;

/**
 * Holds the views of activity_rating_new (RatingScreenNew). intro_star is looked up but not
 * stored; the screen reaches it by id through a ConstraintSet.
 */
public final class ActivityRatingNewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button button;
    public final TextView description;
    /**
     * Kept as a plain View, so a view of any type may carry this id.
     */
    public final View dialogContainer;
    public final ImageView faceImage;
    public final TextView faceText;
    public final LottieAnimationView fireworks;
    public final TextView introText;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final TextView title;
    /**
     * A plain View like dialogContainer, so a view of any type may carry this id.
     */
    public final View touchOutside;

    public ActivityRatingNewBinding(ConstraintLayout rootView, Button button, TextView description, View dialogContainer,
            ImageView faceImage, TextView faceText, LottieAnimationView fireworks, TextView introText, ImageView star1,
            ImageView star2, ImageView star3, ImageView star4, ImageView star5, TextView title, View touchOutside) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
        this.dialogContainer = dialogContainer;
        this.faceImage = faceImage;
        this.faceText = faceText;
        this.fireworks = fireworks;
        this.introText = introText;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.title = title;
        this.touchOutside = touchOutside;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * view must be the layout's root. Throws NullPointerException naming the first required view
     * that is missing.
     */
    public static ActivityRatingNewBinding bind(View view) {
        // Order matters: found[i] holds the view for ids[i], and the constructor call below reads
        // found by these positions.
        int[] ids = {R.id.button, R.id.description, R.id.dialog_container, R.id.face_image, R.id.face_text,
                R.id.fireworks, R.id.intro_star, R.id.intro_text, R.id.star1, R.id.star2, R.id.star3, R.id.star4,
                R.id.star5, R.id.title, R.id.touch_outside};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself.
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                // getResourceName gives the full package:id/name form, so the message names the
                // exact view that is missing.
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Index 6 (intro_star) is skipped: found[5] goes to fireworks and found[7] to introText,
        // so inserting an id into the list shifts every index after it. Casting view to
        // ConstraintLayout throws ClassCastException when the root is another type.
        return new ActivityRatingNewBinding((ConstraintLayout) view, (Button) found[0], (TextView) found[1], found[2],
                (ImageView) found[3], (TextView) found[4], (LottieAnimationView) found[5], (TextView) found[7],
                (ImageView) found[8], (ImageView) found[9], (ImageView) found[10], (ImageView) found[11],
                (ImageView) found[12], (TextView) found[13], found[14]);
    }
}
