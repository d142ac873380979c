/*
 * Pairs a view's plan and price TextViews with the view itself. If either is absent, bind throws a
 * NullPointerException; when both are missing, plan is named, because it is checked first.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.TextView;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class ViewPlanButtonBinding implements a_2 {
  public final View rootView;

  public final TextView plan;

  public final TextView price;

  public ViewPlanButtonBinding(View rootView, TextView plan,
      TextView price) {
    this.rootView = rootView;
    this.plan = plan;
    this.price = price;
  }

  public static ViewPlanButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.plan;
      TextView plan = g_2.L(R.id.plan, rootView);
      if (plan != null) {
        id = R.id.price;
        TextView price = g_2.L(R.id.price, rootView);
        if (price != null) {
          // The root is not cast, so the layout's root may be any View type.
          return new ViewPlanButtonBinding(rootView, plan, price);
        }
      }
      break missingId;
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
