/*
 * Binds the choose-plan subscription layout by looking up nine required children in order under
 * the root. It keeps eight of them, all except title_details, in public final fields. The first
 * missing child breaks out of the labelled block with id left on that child, so the thrown
 * NullPointerException names it by its resource name. The cast on each lookup ties every id to a
 * view class, and the root must be a ConstraintLayout.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;
import com.zenrolio.foundation.android.userinteraction.subscription.component.VerticalPlansView;
import com.google.android.material.appbar.MaterialToolbar;

import views.ViewLookup;

import zenvetec.mirror.free.R;

import binding.LayoutBinding;

public final class FragmentSubscriptionChoosePlanBinding implements LayoutBinding {
  @androidx.annotation.NonNull
  public final View bottomShadow;

  @androidx.annotation.NonNull
  public final LinearLayout featuresList;

  @androidx.annotation.NonNull
  public final VerticalPlansView plans;

  @androidx.annotation.NonNull
  public final RedistButton purchaseButton;

  @androidx.annotation.NonNull
  public final BottomFadingEdgeScrollView scrollContainer;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final MaterialToolbar toolbar;

  @androidx.annotation.NonNull
  public final TrialText trialText;

  public FragmentSubscriptionChoosePlanBinding(
      @androidx.annotation.NonNull final View bottomShadow,
      @androidx.annotation.NonNull final LinearLayout featuresList,
      @androidx.annotation.NonNull final VerticalPlansView plans,
      @androidx.annotation.NonNull final RedistButton purchaseButton,
      @androidx.annotation.NonNull final BottomFadingEdgeScrollView scrollContainer,
      @androidx.annotation.NonNull final TextView titleText,
      @androidx.annotation.NonNull final MaterialToolbar toolbar,
      @androidx.annotation.NonNull final TrialText trialText) {
    this.bottomShadow = bottomShadow;
    this.featuresList = featuresList;
    this.plans = plans;
    this.purchaseButton = purchaseButton;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.trialText = trialText;
  }

  @androidx.annotation.NonNull
  public static FragmentSubscriptionChoosePlanBinding bind(
      @androidx.annotation.NonNull final View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bottom_shadow;
      // bottom_shadow is fetched as a plain View with no cast, so any view class at that id is
      // accepted; only its absence fails.
      View bottomShadow = ViewLookup.findChild(id, rootView);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.features_list;
      LinearLayout featuresList = (LinearLayout) ViewLookup.findChild(id, rootView);
      if (featuresList == null) {
        break missingId;
      }

      id = R.id.plans;
      // In this layout the view at R.id.plans must be a VerticalPlansView, or the cast throws
      // ClassCastException before the null check.
      VerticalPlansView plans = (VerticalPlansView) ViewLookup.findChild(id, rootView);
      if (plans == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      RedistButton purchaseButton = (RedistButton) ViewLookup.findChild(id, rootView);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      BottomFadingEdgeScrollView scrollContainer = (BottomFadingEdgeScrollView) ViewLookup.findChild(id, rootView);
      if (scrollContainer == null) {
        break missingId;
      }

      // title_details must exist for binding to succeed, but it is not kept, so callers cannot
      // reach it through this binding.
      id = R.id.title_details;
      TextView titleDetails = (TextView) ViewLookup.findChild(id, rootView);
      if (titleDetails == null) {
        break missingId;
      }

      // title_text is a separate id from title_details, and only this one becomes the titleText
      // field.
      id = R.id.title_text;
      TextView titleText = (TextView) ViewLookup.findChild(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChild(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trial_text;
      TrialText trialText = (TrialText) ViewLookup.findChild(id, rootView);
      if (trialText == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another class throws ClassCastException only after
      // all nine children have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentSubscriptionChoosePlanBinding(bottomShadow,
          featuresList, plans, purchaseButton, scrollContainer, titleText, toolbar, trialText);
    }
    // If every view except trial_text exists, for example, id holds R.id.trial_text here and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
