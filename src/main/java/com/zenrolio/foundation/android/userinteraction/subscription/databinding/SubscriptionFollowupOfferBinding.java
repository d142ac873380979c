/*
 * Checks a view tree for seven required children, requires a ConstraintLayout root, and then
 * returns a binding that stores none of them. The children are description, image, info, two
 * RedistButton views, title and a Space. The lookups run in a fixed order, and the first null
 * result stops the chain so that its ID ends up in a NullPointerException message.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrolio.foundation.android.components.RedistButton;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class SubscriptionFollowupOfferBinding implements a_2 {
  public static SubscriptionFollowupOfferBinding bind(View view) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup. For example, if every view up to info exists
      // but primary_button is null, id is R.id.primary_button when the block is left.
      id = R.id.description;
      TextView description = g_2.L(R.id.description, view);
      if (description != null) {
        id = com.applovin.sdk.R.id.image;
        ImageView image = g_2.L(com.applovin.sdk.R.id.image, view);
        if (image != null) {
          id = com.inmobi.ads.R.id.info;
          TextView info = g_2.L(com.inmobi.ads.R.id.info, view);
          if (info != null) {
            id = R.id.primary_button;
            RedistButton primaryButton = g_2.L(R.id.primary_button, view);
            if (primaryButton != null) {
              id = R.id.secondary_button;
              RedistButton secondaryButton = g_2.L(R.id.secondary_button, view);
              if (secondaryButton != null) {
                id = com.inmobi.ads.R.id.title;
                TextView title = g_2.L(com.inmobi.ads.R.id.title, view);
                if (title != null) {
                  id = R.id.top_space;
                  Space topSpace = g_2.L(R.id.top_space, view);
                  if (topSpace != null) {
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    return new SubscriptionFollowupOfferBinding();
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the failing ID into its resource name for the message; it throws
    // Resources.NotFoundException itself if these resources do not know the ID.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
