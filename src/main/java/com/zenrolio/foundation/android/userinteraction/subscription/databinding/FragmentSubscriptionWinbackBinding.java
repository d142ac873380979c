/*
 * Checks the view tree of a win-back discount screen and keeps eight of its views as public final
 * fields. The static bind method runs eleven id lookups in alphabetical order of id name, nested
 * so the first null stops the walk and throws with that id's resource name. Three views
 * (discount_title, scroll_container, then_text) are only required to exist and are not stored.
 * After every lookup passes and the root casts to ConstraintLayout, bind passes the eight kept
 * views to the constructor.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlansView;
import com.zenrolio.foundation.android.userinteraction.subscription.view.WinBackFeaturesCarousel;
import com.google.android.material.appbar.MaterialToolbar;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import viewbinding.BindingContract;

public final class FragmentSubscriptionWinbackBinding implements BindingContract {
    public final TextView daysText;
    public final TextView discountValueText;
    /**
     * Cast to the custom WinBackFeaturesCarousel; a view of another class under features_carousel
     * makes bind throw ClassCastException.
     */
    public final WinBackFeaturesCarousel featuresCarousel;
    public final DiscountPlansView plans;
    public final RedistButton purchaseButton;
    public final TextView titleText;
    public final MaterialToolbar toolbar;
    /**
     * A ConstraintLayout Group; changing its visibility applies to each view it references, so one
     * field can show or hide a whole block.
     */
    public final Group trialInfo;

    /**
     * Arguments are copied to fields by position; daysText, discountValueText and titleText are
     * all TextView, so the order used in bind must match the field order or text lands in the
     * wrong view.
     */
    public FragmentSubscriptionWinbackBinding(TextView textView, TextView textView2, WinBackFeaturesCarousel winBackFeaturesCarousel, DiscountPlansView discountPlansView, RedistButton redistButton, TextView textView3, MaterialToolbar materialToolbar, Group group) {
        this.daysText = textView;
        this.discountValueText = textView2;
        this.featuresCarousel = winBackFeaturesCarousel;
        this.plans = discountPlansView;
        this.purchaseButton = redistButton;
        this.titleText = textView3;
        this.toolbar = materialToolbar;
        this.trialInfo = group;
    }

    /**
     * Lookups are nested null checks; each failure leaves i on the failing id and skips all later
     * lookups. The three checked-only views are looked up so the layout cannot drop them without
     * bind failing.
     */
    public static FragmentSubscriptionWinbackBinding bind(View view) {
        int i = R.id.days_text;
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.days_text, view);
        if (textView != null) {
            i = R.id.discount_title;
            if (((TextView) ViewFinder.findChildViewById(R.id.discount_title, view)) != null) {
                i = R.id.discount_value_text;
                // Named textView3 but holds discount_value_text; it is passed as the second
                // constructor argument, which becomes discountValueText.
                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.discount_value_text, view);
                if (textView3 != null) {
                    i = R.id.features_carousel;
                    WinBackFeaturesCarousel winBackFeaturesCarousel = (WinBackFeaturesCarousel) ViewFinder.findChildViewById(R.id.features_carousel, view);
                    if (winBackFeaturesCarousel != null) {
                        i = R.id.plans;
                        DiscountPlansView discountPlansView = (DiscountPlansView) ViewFinder.findChildViewById(R.id.plans, view);
                        if (discountPlansView != null) {
                            i = R.id.purchase_button;
                            RedistButton redistButton = (RedistButton) ViewFinder.findChildViewById(R.id.purchase_button, view);
                            if (redistButton != null) {
                                // Example: if purchase_button is found and this lookup returns
                                // null, i equals scroll_container, then_text and later ids are
                                // never checked, and the exception names scroll_container.
                                i = R.id.scroll_container;
                                if (((BottomFadingEdgeScrollView) ViewFinder.findChildViewById(R.id.scroll_container, view)) != null) {
                                    i = R.id.then_text;
                                    if (((TextView) ViewFinder.findChildViewById(R.id.then_text, view)) != null) {
                                        i = R.id.title_text;
                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.title_text, view);
                                        if (textView5 != null) {
                                            i = R.id.toolbar;
                                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                                            if (materialToolbar != null) {
                                                i = R.id.trial_info;
                                                Group group = (Group) ViewFinder.findChildViewById(R.id.trial_info, view);
                                                if (group != null) {
                                                    // The root view must be a ConstraintLayout
                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                    // Reached only after all eleven lookups; a
                                                    // non-ConstraintLayout root throws
                                                    // ClassCastException at the cast above, and the root
                                                    // is not passed on.
                                                    return new FragmentSubscriptionWinbackBinding(textView, textView3, winBackFeaturesCarousel, discountPlansView, redistButton, textView5, materialToolbar, group);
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
        // getResourceName produces the package:type/entry name, so a missing toolbar gives a
        // message ending in id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
