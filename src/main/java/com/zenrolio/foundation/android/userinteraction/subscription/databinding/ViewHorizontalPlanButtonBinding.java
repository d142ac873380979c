/*
 * Binds a plan button's discount, plan and price TextViews and its RadioButton, after also
 * requiring an interval_container LinearLayout that is checked but not stored. Missing children
 * are reported one at a time: the first null lookup in the order discount, interval_container,
 * plan, price, radio ends bind with a NullPointerException naming it.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class ViewHorizontalPlanButtonBinding implements a_2 {
  public final View rootView;

  public final TextView discount;

  public final TextView plan;

  public final TextView price;

  public final RadioButton radio;

  public ViewHorizontalPlanButtonBinding(View rootView, TextView discount,
      TextView plan, TextView price, RadioButton radio) {
    this.rootView = rootView;
    this.discount = discount;
    this.plan = plan;
    this.price = price;
    this.radio = radio;
  }

  public static ViewHorizontalPlanButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = g_2.L(R.id.discount, rootView);
      if (discount != null) {
        // Presence is all that is checked here; a layout lacking this view makes bind throw,
        // although the binding does not expose it.
        id = R.id.interval_container;
        LinearLayout intervalContainer = g_2.L(R.id.interval_container, rootView);
        if (intervalContainer != null) {
          id = R.id.plan;
          TextView plan = g_2.L(R.id.plan, rootView);
          if (plan != null) {
            id = R.id.price;
            TextView price = g_2.L(R.id.price, rootView);
            if (price != null) {
              // radio's ID comes from a different R class than the other four; the same constant
              // feeds both the lookup and, on failure, the error message.
              id = com.applovin.sdk.R.id.radio;
              RadioButton radio = g_2.L(com.applovin.sdk.R.id.radio, rootView);
              if (radio != null) {
                return new ViewHorizontalPlanButtonBinding(rootView, discount, plan, price, radio);
              }
            }
          }
        }
      }
      break missingId;
    }
    // For example, if discount and interval_container exist but plan is null, id is R.id.plan here
    // and price and radio are never examined.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
