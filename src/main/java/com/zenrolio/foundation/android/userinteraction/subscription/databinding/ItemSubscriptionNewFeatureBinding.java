/*
 * Confirms that a view has image, subtitle and title children and a RelativeLayout root before
 * returning a binding that keeps no view references. The first missing child, in that order, is
 * named in a NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.sdk.R;

import k4.g_2;

import q2.a_2;

public final class ItemSubscriptionNewFeatureBinding implements a_2 {
  public static ItemSubscriptionNewFeatureBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = g_2.L(R.id.image, view);
      if (image != null) {
        // These IDs come from three different R classes. Whichever constant is looked up is also
        // the one later passed to getResourceName.
        id = zenvetec.mirror.free.R.id.subtitle;
        TextView subtitle = g_2.L(zenvetec.mirror.free.R.id.subtitle, view);
        if (subtitle != null) {
          id = com.inmobi.ads.R.id.title;
          TextView title = g_2.L(com.inmobi.ads.R.id.title, view);
          if (title != null) {
            // The cast fails with ClassCastException when the root is not a RelativeLayout.
            RelativeLayout rootView = (RelativeLayout) view;
            return new ItemSubscriptionNewFeatureBinding();
          }
        }
      }
      break missingId;
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
