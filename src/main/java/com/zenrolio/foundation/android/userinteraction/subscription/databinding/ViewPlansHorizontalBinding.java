/*
 * Verifies that a view holds three PromoLabelVertical labels and three PlanButtonVertical buttons,
 * checking labels 1 to 3 before buttons 1 to 3. It returns a binding whose only kept reference is
 * the root, and the first missing child stops the checks and is named in a NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PlanButtonVertical;
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PromoLabelVertical;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class ViewPlansHorizontalBinding implements a_2 {
  public final View rootView;

  /**
   * The six child views are accepted but not stored, since only rootView is assigned; holders of
   * this binding reach the children through rootView.
   */
  public ViewPlansHorizontalBinding(View rootView,
      PromoLabelVertical button1PromoLabel,
      PromoLabelVertical button2PromoLabel,
      PromoLabelVertical button3PromoLabel,
      PlanButtonVertical planButton1, PlanButtonVertical planButton2,
      PlanButtonVertical planButton3) {
    this.rootView = rootView;
  }

  public static ViewPlansHorizontalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_1_promo_label;
      PromoLabelVertical button1PromoLabel = g_2.L(R.id.button_1_promo_label, rootView);
      if (button1PromoLabel != null) {
        id = R.id.button_2_promo_label;
        PromoLabelVertical button2PromoLabel = g_2.L(R.id.button_2_promo_label, rootView);
        if (button2PromoLabel != null) {
          id = R.id.button_3_promo_label;
          PromoLabelVertical button3PromoLabel = g_2.L(R.id.button_3_promo_label, rootView);
          if (button3PromoLabel != null) {
            id = R.id.plan_button_1;
            PlanButtonVertical planButton1 = g_2.L(R.id.plan_button_1, rootView);
            if (planButton1 != null) {
              id = R.id.plan_button_2;
              PlanButtonVertical planButton2 = g_2.L(R.id.plan_button_2, rootView);
              if (planButton2 != null) {
                id = R.id.plan_button_3;
                PlanButtonVertical planButton3 = g_2.L(R.id.plan_button_3, rootView);
                if (planButton3 != null) {
                  // All six lookups returned non-null; their order here matches the constructor's
                  // parameter list.
                  return new ViewPlansHorizontalBinding(rootView, button1PromoLabel,
                      button2PromoLabel, button3PromoLabel, planButton1, planButton2, planButton3);
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // With label 2 absent, id is R.id.button_2_promo_label, so that name appears even if later
    // buttons are also missing.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
