/*
 * Checks the view tree of the main subscription screen and exposes fourteen of its views as public
 * final fields. The static bind method runs fifteen id lookups in alphabetical order of id name,
 * each inside the previous null check. The first null result ends the walk and throws with that
 * id's resource name. When all lookups pass and the root casts to ConstraintLayout, the found
 * views go to the constructor, which copies them into the fields in order.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;
import com.google.android.material.appbar.MaterialToolbar;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import viewbinding.BindingContract;

/**
 * Every field is non-null after bind, and the field set is fixed, so adding a view to the screen
 * means adding a field, a constructor parameter and a lookup in bind together.
 */
public final class FragmentSubscriptionNewBinding implements BindingContract {
    public final FrameLayout bottomContainer;
    public final View bottomShadow;
    public final LinearLayout featuresList;
    /**
     * Filled from the lookup of the image id, and kept here, whereas the discount screen binding
     * only checks that same id and drops the reference.
     */
    public final ImageView imageView;
    /**
     * Cast to PlansView; the discount and win-back bindings cast their plans id to
     * DiscountPlansView instead, so this layout must carry the PlansView class.
     */
    public final PlansView plans;
    public final RedistButton purchaseButton;
    public final BottomFadingEdgeScrollView scrollContainer;
    public final TextView skipButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialToolbar toolbar;
    public final View topShadow;
    /**
     * Typed as the custom TrialText view, so the view under trial_text must be that class or the
     * cast in bind fails with ClassCastException.
     */
    public final TrialText trialText;
    public final TextView viewAllPlans;

    /**
     * Parameters are positional and several share a type (two View, four TextView), so a
     * reordering compiles silently and puts views in the wrong fields; bind passes them in the
     * same order as the field declarations.
     */
    public FragmentSubscriptionNewBinding(FrameLayout frameLayout, View view, LinearLayout linearLayout, ImageView imageView, PlansView plansView, RedistButton redistButton, BottomFadingEdgeScrollView bottomFadingEdgeScrollView, TextView textView, TextView textView2, TextView textView3, MaterialToolbar materialToolbar, View view2, TrialText trialText, TextView textView4) {
        this.bottomContainer = frameLayout;
        this.bottomShadow = view;
        this.featuresList = linearLayout;
        this.imageView = imageView;
        this.plans = plansView;
        this.purchaseButton = redistButton;
        this.scrollContainer = bottomFadingEdgeScrollView;
        this.skipButton = textView;
        this.subtitleText = textView2;
        this.titleText = textView3;
        this.toolbar = materialToolbar;
        this.topShadow = view2;
        this.trialText = trialText;
        this.viewAllPlans = textView4;
    }

    /**
     * Runs the lookups as nested null checks so the first missing view stops everything below it.
     * plans_container is required but not kept: it is looked up only to prove the layout contains
     * it.
     */
    public static FragmentSubscriptionNewBinding bind(View view) {
        // i is reassigned before every lookup and left unchanged on success, so after any failure
        // it still holds the id that failed.
        int i = R.id.bottom_container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.bottom_container, view);
        if (frameLayout != null) {
            i = R.id.bottom_shadow;
            View viewL = ViewFinder.findChildViewById(R.id.bottom_shadow, view);
            if (viewL != null) {
                i = R.id.features_list;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.features_list, view);
                if (linearLayout != null) {
                    i = com.applovin.sdk.R.id.image;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(com.applovin.sdk.R.id.image, view);
                    if (imageView != null) {
                        i = R.id.plans;
                        PlansView plansView = (PlansView) ViewFinder.findChildViewById(R.id.plans, view);
                        if (plansView != null) {
                            // Example: if plans resolves but this container is absent, i equals
                            // plans_container, purchase_button and the rest are never looked up,
                            // and the message names plans_container.
                            i = R.id.plans_container;
                            if (((FrameLayout) ViewFinder.findChildViewById(R.id.plans_container, view)) != null) {
                                i = R.id.purchase_button;
                                RedistButton redistButton = (RedistButton) ViewFinder.findChildViewById(R.id.purchase_button, view);
                                if (redistButton != null) {
                                    i = R.id.scroll_container;
                                    BottomFadingEdgeScrollView bottomFadingEdgeScrollView = (BottomFadingEdgeScrollView) ViewFinder.findChildViewById(R.id.scroll_container, view);
                                    if (bottomFadingEdgeScrollView != null) {
                                        i = R.id.skip_button;
                                        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.skip_button, view);
                                        if (textView != null) {
                                            i = R.id.subtitle_text;
                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.subtitle_text, view);
                                            if (textView2 != null) {
                                                i = R.id.title_text;
                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.title_text, view);
                                                if (textView3 != null) {
                                                    i = R.id.toolbar;
                                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                                                    if (materialToolbar != null) {
                                                        i = R.id.top_shadow;
                                                        View viewL2 = ViewFinder.findChildViewById(R.id.top_shadow, view);
                                                        if (viewL2 != null) {
                                                            i = R.id.trial_text;
                                                            TrialText trialText = (TrialText) ViewFinder.findChildViewById(R.id.trial_text, view);
                                                            if (trialText != null) {
                                                                i = R.id.view_all_plans;
                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.view_all_plans, view);
                                                                if (textView4 != null) {
                                                                    // The root view must be a ConstraintLayout
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                    // Runs only when all fifteen lookups succeeded; a
                                                                    // root that is not a ConstraintLayout fails at the
                                                                    // cast above with ClassCastException before this
                                                                    // constructor call, and the root is not stored.
                                                                    return new FragmentSubscriptionNewBinding(frameLayout, viewL, linearLayout, imageView, plansView, redistButton, bottomFadingEdgeScrollView, textView, textView2, textView3, materialToolbar, viewL2, trialText, textView4);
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
        // The message uses getResourceName, which gives the package:type/entry form, for example
        // ending in id/trial_text when that view is missing; the exception type signals a missing
        // required view rather than a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
