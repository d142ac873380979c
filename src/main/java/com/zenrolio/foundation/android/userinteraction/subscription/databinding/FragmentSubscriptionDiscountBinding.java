/*
 * Checks the view tree of a discount subscription screen and exposes its views as public final
 * fields. The static bind method looks up each required child by id, one at a time in alphabetical
 * order of id name. It stops at the first lookup that returns null and throws with that id's
 * resource name. Only when all fourteen lookups succeed and the root casts to ConstraintLayout
 * does it call the constructor. The constructor copies its thirteen arguments into the fields, and
 * bind is the path that guarantees none of them is null.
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
import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlansView;
import com.google.android.material.appbar.MaterialToolbar;

import views.ViewFinder;

import zenvetec.mirror.free.R;

import viewbinding.BindingContract;

/**
 * Once built by bind, every field holds a non-null view found under the matching id; the fields
 * are final and public, so they are set once and can be read directly by any holder of the
 * instance.
 */
public final class FragmentSubscriptionDiscountBinding implements BindingContract {
    public final FrameLayout bottomContainer;
    public final View bottomShadow;
    public final TextView discountExpireText;
    public final TextView discountText;
    public final LinearLayout featuresList;
    /**
     * Bound as DiscountPlansView here, while the new-subscription binding casts its view with the
     * same plans id to PlansView, so each layout must supply the matching custom class or the cast
     * fails.
     */
    public final DiscountPlansView plans;
    public final RedistButton purchaseButton;
    public final BottomFadingEdgeScrollView scrollContainer;
    public final TextView skipButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialToolbar toolbar;
    public final View topShadow;

    /**
     * Arguments map onto fields by position in declaration order; two View parameters and five
     * TextView parameters share types, so swapping them still compiles, and the call in bind must
     * keep exactly this order.
     */
    public FragmentSubscriptionDiscountBinding(FrameLayout frameLayout, View view, TextView textView, TextView textView2, LinearLayout linearLayout, DiscountPlansView discountPlansView, RedistButton redistButton, BottomFadingEdgeScrollView bottomFadingEdgeScrollView, TextView textView3, TextView textView4, TextView textView5, MaterialToolbar materialToolbar, View view2) {
        this.bottomContainer = frameLayout;
        this.bottomShadow = view;
        this.discountExpireText = textView;
        this.discountText = textView2;
        this.featuresList = linearLayout;
        this.plans = discountPlansView;
        this.purchaseButton = redistButton;
        this.scrollContainer = bottomFadingEdgeScrollView;
        this.skipButton = textView3;
        this.subtitleText = textView4;
        this.titleText = textView5;
        this.toolbar = materialToolbar;
        this.topShadow = view2;
    }

    /**
     * The lookups are nested null checks, so a failure at any level skips every later lookup and
     * falls through to the single throw at the end. The image view is looked up only to confirm it
     * exists; its reference is not kept and it has no field.
     */
    public static FragmentSubscriptionDiscountBinding bind(View view) {
        // i always holds the id of the lookup in progress; it is reassigned before each call so
        // the exception can name exactly the view that was missing.
        int i = R.id.bottom_container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.bottom_container, view);
        if (frameLayout != null) {
            i = R.id.bottom_shadow;
            View viewL = ViewFinder.findChildViewById(R.id.bottom_shadow, view);
            if (viewL != null) {
                i = R.id.discount_expire_text;
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.discount_expire_text, view);
                if (textView != null) {
                    i = R.id.discount_text;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.discount_text, view);
                    if (textView2 != null) {
                        i = R.id.features_list;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.features_list, view);
                        if (linearLayout != null) {
                            // Example: if features_list is found but this lookup returns null, i
                            // still equals the image id, the plans lookup never runs, and the
                            // exception message names the image id.
                            i = com.applovin.sdk.R.id.image;
                            if (((ImageView) ViewFinder.findChildViewById(com.applovin.sdk.R.id.image, view)) != null) {
                                i = R.id.plans;
                                DiscountPlansView discountPlansView = (DiscountPlansView) ViewFinder.findChildViewById(R.id.plans, view);
                                if (discountPlansView != null) {
                                    i = R.id.purchase_button;
                                    RedistButton redistButton = (RedistButton) ViewFinder.findChildViewById(R.id.purchase_button, view);
                                    if (redistButton != null) {
                                        i = R.id.scroll_container;
                                        BottomFadingEdgeScrollView bottomFadingEdgeScrollView = (BottomFadingEdgeScrollView) ViewFinder.findChildViewById(R.id.scroll_container, view);
                                        if (bottomFadingEdgeScrollView != null) {
                                            i = R.id.skip_button;
                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.skip_button, view);
                                            if (textView3 != null) {
                                                i = R.id.subtitle_text;
                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.subtitle_text, view);
                                                if (textView4 != null) {
                                                    i = R.id.title_text;
                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.title_text, view);
                                                    if (textView5 != null) {
                                                        i = R.id.toolbar;
                                                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                                                        if (materialToolbar != null) {
                                                            i = R.id.top_shadow;
                                                            View viewL2 = ViewFinder.findChildViewById(R.id.top_shadow, view);
                                                            if (viewL2 != null) {
                                                                // The root view must be a ConstraintLayout
                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                // Reached only after all fourteen lookups pass; a
                                                                // root of any other type throws ClassCastException
                                                                // from the cast above rather than the
                                                                // NullPointerException below, and the root itself is
                                                                // not handed to the constructor.
                                                                return new FragmentSubscriptionDiscountBinding(frameLayout, viewL, textView, textView2, linearLayout, discountPlansView, redistButton, bottomFadingEdgeScrollView, textView3, textView4, textView5, materialToolbar, viewL2);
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
        // getResourceName returns the full package:type/entry form, so a missing discount_text
        // produces a message ending in id/discount_text. NullPointerException here signals a
        // missing required view, not a dereferenced null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
