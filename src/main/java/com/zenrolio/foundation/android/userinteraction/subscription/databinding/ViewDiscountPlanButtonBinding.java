/*
 * Binds the three TextViews of a discount plan button (discount price, plan and price) to fields,
 * using the passed view itself as the root. Each child must be non-null, or bind throws a
 * NullPointerException naming the first absent resource.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class ViewDiscountPlanButtonBinding implements a_2 {
  /**
   * Stored as passed with no cast, so any View subclass is accepted as the root.
   */
  public final View rootView;

  public final TextView discountPrice;

  public final TextView plan;

  public final TextView price;

  public ViewDiscountPlanButtonBinding(View rootView, TextView discountPrice,
      TextView plan, TextView price) {
    this.rootView = rootView;
    this.discountPrice = discountPrice;
    this.plan = plan;
    this.price = price;
  }

  public static ViewDiscountPlanButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.discount_price;
      TextView discountPrice = g_2.L(R.id.discount_price, rootView);
      if (discountPrice != null) {
        id = R.id.plan;
        TextView plan = g_2.L(R.id.plan, rootView);
        if (plan != null) {
          id = R.id.price;
          TextView price = g_2.L(R.id.price, rootView);
          if (price != null) {
            // Reached only when all three lookups returned non-null, so bind never yields a
            // binding with null child fields.
            return new ViewDiscountPlanButtonBinding(rootView, discountPrice, plan, price);
          }
        }
      }
      break missingId;
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
