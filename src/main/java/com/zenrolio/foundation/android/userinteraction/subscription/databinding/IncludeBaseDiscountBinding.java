/*
 * Verifies that a base discount layout contains four required children and a ConstraintLayout
 * root. bind checks the ids in alphabetical order of id name, nested so the first null throws with
 * that id's resource name. No reference is kept: the class declares no fields and only the
 * implicit no-argument constructor, so a returned instance means only that the checks passed.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import viewbinding.BindingContract;

public final class IncludeBaseDiscountBinding implements BindingContract {
    /**
     * Example: if bottom_space and discount_expire_text are found and discount_text returns null,
     * i equals discount_text, the image lookup never runs, and the message names discount_text.
     */
    public static IncludeBaseDiscountBinding bind(View view) {
        int i = R.id.bottom_space;
        if (((Space) ViewFinder.findChildViewById(R.id.bottom_space, view)) != null) {
            i = R.id.discount_expire_text;
            if (((NoEmojiSupportTextView) ViewFinder.findChildViewById(R.id.discount_expire_text, view)) != null) {
                i = R.id.discount_text;
                if (((NoEmojiSupportTextView) ViewFinder.findChildViewById(R.id.discount_text, view)) != null) {
                    i = com.applovin.sdk.R.id.image;
                    if (((ImageView) ViewFinder.findChildViewById(com.applovin.sdk.R.id.image, view)) != null) {
                        // The root view must be a ConstraintLayout
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        // Reached only after all four lookups pass and the root cast succeeds; a
                        // non-ConstraintLayout root throws ClassCastException at the cast above
                        // instead.
                        return new IncludeBaseDiscountBinding();
                    }
                }
            }
        }
        // Names the first missing view through getResourceName's package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
