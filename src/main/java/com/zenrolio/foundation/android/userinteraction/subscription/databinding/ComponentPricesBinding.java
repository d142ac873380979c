/*
 * Checks a prices layout by finding nine required children in order, from additional_info_text
 * through trial_toggle_container, under a ConstraintLayout root. The first null lookup leaves the
 * labelled block with id still set to that child, and that id becomes the resource name in a
 * NullPointerException. On success, the root and eight of the found views go to the constructor.
 * The constructor keeps none of its arguments, so the binding exposes no views.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;

import views.ViewLookup;

import zenvetec.mirror.free.R;

import binding.LayoutBinding;

public final class ComponentPricesBinding implements LayoutBinding {
  public ComponentPricesBinding(@androidx.annotation.NonNull final ConstraintLayout rootView,
      @androidx.annotation.NonNull final NoEmojiSupportTextView additionalInfoText,
      @androidx.annotation.NonNull final NoEmojiSupportTextView notice,
      @androidx.annotation.NonNull final FrameLayout noticeContainer,
      @androidx.annotation.NonNull final NoEmojiSupportTextView noticePlaceholder,
      @androidx.annotation.NonNull final FrameLayout plansViewsContainer,
      @androidx.annotation.NonNull final RedistButton purchaseButton,
      @androidx.annotation.NonNull final NoEmojiSupportTextView trialText,
      @androidx.annotation.NonNull final FrameLayout trialToggleContainer) {
  }

  @androidx.annotation.NonNull
  public static ComponentPricesBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.additional_info_text;
      NoEmojiSupportTextView additionalInfoText = (NoEmojiSupportTextView) ViewLookup.findChild(id, rootView);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.notice;
      NoEmojiSupportTextView notice = (NoEmojiSupportTextView) ViewLookup.findChild(id, rootView);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notice_container;
      FrameLayout noticeContainer = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.notice_placeholder;
      NoEmojiSupportTextView noticePlaceholder = (NoEmojiSupportTextView) ViewLookup.findChild(id, rootView);
      if (noticePlaceholder == null) {
        break missingId;
      }

      // The resource id is plan_views_container, while the local variable and the constructor
      // parameter say plansViews. A layout change must keep the id name, not the variable name.
      id = R.id.plan_views_container;
      FrameLayout plansViewsContainer = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (plansViewsContainer == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      RedistButton purchaseButton = (RedistButton) ViewLookup.findChild(id, rootView);
      if (purchaseButton == null) {
        break missingId;
      }

      // The spacer must be present for binding to succeed, even though it is not passed on.
      // Removing it from the layout makes bind throw with its name.
      id = R.id.space1;
      Space space1 = (Space) ViewLookup.findChild(id, rootView);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.trial_text;
      NoEmojiSupportTextView trialText = (NoEmojiSupportTextView) ViewLookup.findChild(id, rootView);
      if (trialText == null) {
        break missingId;
      }

      id = R.id.trial_toggle_container;
      FrameLayout trialToggleContainer = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (trialToggleContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child lookup has passed.
      return new ComponentPricesBinding((ConstraintLayout) rootView, additionalInfoText, notice,
          noticeContainer, noticePlaceholder, plansViewsContainer, purchaseButton, trialText,
          trialToggleContainer);
    }
    // Suppose notice is found but notice_container is not. Then id holds R.id.notice_container
    // here, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
