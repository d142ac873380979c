/*
 * Checks that a view contains three PlanButtonHorizontal buttons under plan_button_1 to
 * plan_button_3 and returns a binding that holds just the root view. The first absent button, in
 * numeric order, is named in a thrown NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonHorizontal;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class ViewPlansVerticalBinding implements a_2 {
  public final View rootView;

  /**
   * The button parameters are taken but not kept; only rootView becomes state.
   */
  public ViewPlansVerticalBinding(View rootView,
      PlanButtonHorizontal planButton1, PlanButtonHorizontal planButton2,
      PlanButtonHorizontal planButton3) {
    this.rootView = rootView;
  }

  public static ViewPlansVerticalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.plan_button_1;
      PlanButtonHorizontal planButton1 = g_2.L(R.id.plan_button_1, rootView);
      if (planButton1 != null) {
        id = R.id.plan_button_2;
        PlanButtonHorizontal planButton2 = g_2.L(R.id.plan_button_2, rootView);
        if (planButton2 != null) {
          id = R.id.plan_button_3;
          PlanButtonHorizontal planButton3 = g_2.L(R.id.plan_button_3, rootView);
          if (planButton3 != null) {
            return new ViewPlansVerticalBinding(rootView, planButton1, planButton2, planButton3);
          }
        }
      }
      break missingId;
    }
    // Reached only through the break, when id holds the ID of the first button whose lookup
    // returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
