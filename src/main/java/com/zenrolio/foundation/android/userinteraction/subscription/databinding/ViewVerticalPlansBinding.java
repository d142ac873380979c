/*
 * Turns a plans layout into a discount label and three plan buttons under one root. bind checks
 * the four children in a fixed order: discount text, first, second, third. It builds the binding
 * only when all four are found, and the first missing one aborts with an exception naming its
 * resource.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.subscription.component.HorizontalPlanButton;

import zenvetec.mirror.free.R;

public final class ViewVerticalPlansBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final HorizontalPlanButton firstPlan;

  @NonNull
  public final HorizontalPlanButton secondPlan;

  @NonNull
  public final HorizontalPlanButton thirdPlan;

  public ViewVerticalPlansBinding(@NonNull View rootView, @NonNull TextView discountText,
      @NonNull HorizontalPlanButton firstPlan, @NonNull HorizontalPlanButton secondPlan,
      @NonNull HorizontalPlanButton thirdPlan) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.firstPlan = firstPlan;
    this.secondPlan = secondPlan;
    this.thirdPlan = thirdPlan;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalPlansBinding bind(@NonNull View rootView) {
    // The ID is overwritten before each lookup, so at the break it still holds the one that
    // failed.
    int id;
    missingId: {
      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // The three plan buttons are found by the IDs first, second and third, which fill the
      // firstPlan, secondPlan and thirdPlan fields.
      id = R.id.first;
      HorizontalPlanButton firstPlan = ViewBindings.findChildViewById(rootView, id);
      if (firstPlan == null) {
        break missingId;
      }

      id = R.id.second;
      HorizontalPlanButton secondPlan = ViewBindings.findChildViewById(rootView, id);
      if (secondPlan == null) {
        break missingId;
      }

      id = R.id.third;
      HorizontalPlanButton thirdPlan = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlan == null) {
        break missingId;
      }

      return new ViewVerticalPlansBinding(rootView, discountText, firstPlan, secondPlan, thirdPlan);
    }
    // For example, if discount_text and first resolve but second does not, id is R.id.second and
    // the lookup for third is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
