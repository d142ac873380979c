/*
 * Verifies that a view holds an icon child and a text child and that its root is a LinearLayout.
 * Only the text child is wrapped in the returned binding, and a missing child produces a
 * NullPointerException whose message names its resource.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inmobi.ads.R;

import k4.g_2;

import q2.a_2;

public final class ItemSubscriptionFeatureBinding implements a_2 {
  /**
   * Set by bind only after the null checks, so a binding built by bind never holds null here.
   */
  public final TextView text;

  public ItemSubscriptionFeatureBinding(TextView text) {
    this.text = text;
  }

  public static ItemSubscriptionFeatureBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = g_2.L(R.id.icon, view);
      if (icon != null) {
        id = R.id.text;
        TextView text = g_2.L(R.id.text, view);
        if (text != null) {
          LinearLayout rootView = (LinearLayout) view;
          return new ItemSubscriptionFeatureBinding(text);
        }
      }
      break missingId;
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
