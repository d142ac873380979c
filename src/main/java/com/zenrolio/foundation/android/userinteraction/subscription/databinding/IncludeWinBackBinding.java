/*
 * Verifies that a win-back block contains eight required children and a ConstraintLayout root.
 * bind checks the ids in alphabetical order of id name, nested so the first null throws with that
 * id's resource name. The two Space views and discount_title are checked but not passed on. The
 * cast root and five other views go to the constructor, whose empty body stores none of them, so
 * the returned instance carries no references.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.zenrolio.foundation.android.userinteraction.subscription.view.WinBackFeaturesCarousel;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import viewbinding.BindingContract;

public final class IncludeWinBackBinding implements BindingContract {
    /**
     * The body is empty, so none of the six arguments, the root included, is kept on the instance.
     */
    public IncludeWinBackBinding(ConstraintLayout constraintLayout, NoEmojiSupportTextView noEmojiSupportTextView, NoEmojiSupportTextView noEmojiSupportTextView2, WinBackFeaturesCarousel winBackFeaturesCarousel, NoEmojiSupportTextView noEmojiSupportTextView3, Group group) {
    }

    /**
     * Each lookup sits inside the previous null check, so a missing view skips every later one; i
     * is reassigned before each lookup to track the failing id.
     */
    public static IncludeWinBackBinding bind(View view) {
        int i = R.id.carousel_space;
        if (((Space) ViewFinder.findChildViewById(R.id.carousel_space, view)) != null) {
            i = R.id.days_text;
            NoEmojiSupportTextView noEmojiSupportTextView = (NoEmojiSupportTextView) ViewFinder.findChildViewById(R.id.days_text, view);
            if (noEmojiSupportTextView != null) {
                i = R.id.discount_title;
                if (((NoEmojiSupportTextView) ViewFinder.findChildViewById(R.id.discount_title, view)) != null) {
                    i = R.id.discount_value_text;
                    NoEmojiSupportTextView noEmojiSupportTextView2 = (NoEmojiSupportTextView) ViewFinder.findChildViewById(R.id.discount_value_text, view);
                    if (noEmojiSupportTextView2 != null) {
                        i = R.id.features_carousel;
                        WinBackFeaturesCarousel winBackFeaturesCarousel = (WinBackFeaturesCarousel) ViewFinder.findChildViewById(R.id.features_carousel, view);
                        if (winBackFeaturesCarousel != null) {
                            // Example: if features_carousel resolves but then_text returns null, i
                            // equals then_text, title_space and trial_info are never checked, and
                            // the message names then_text.
                            i = R.id.then_text;
                            NoEmojiSupportTextView noEmojiSupportTextView3 = (NoEmojiSupportTextView) ViewFinder.findChildViewById(R.id.then_text, view);
                            if (noEmojiSupportTextView3 != null) {
                                i = R.id.title_space;
                                if (((Space) ViewFinder.findChildViewById(R.id.title_space, view)) != null) {
                                    i = R.id.trial_info;
                                    Group group = (Group) ViewFinder.findChildViewById(R.id.trial_info, view);
                                    if (group != null) {
                                        // The root is cast inline after all eight lookups succeed;
                                        // a non-ConstraintLayout root throws ClassCastException
                                        // here, not the NullPointerException below.
                                        return new IncludeWinBackBinding((ConstraintLayout) view, noEmojiSupportTextView, noEmojiSupportTextView2, winBackFeaturesCarousel, noEmojiSupportTextView3, group);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from getResourceName, giving the package:type/entry name of the id in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
