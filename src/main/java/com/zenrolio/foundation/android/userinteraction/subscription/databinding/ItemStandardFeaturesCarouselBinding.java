/*
 * Checks that a view tree has five required children (background, foreground, subtitle,
 * text_container and title) and that its root is a LinearLayout, then returns a binding. If any
 * child is missing, bind throws a NullPointerException naming that child's resource.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class ItemStandardFeaturesCarouselBinding implements a_2 {
  public static ItemStandardFeaturesCarouselBinding bind(View view) {
    int id;
    missingId: {
      // id is set before each lookup, so when a result is null, control leaves the labelled block
      // with id holding the first missing view's ID. For example, if background is present but
      // foreground is null, id is R.id.foreground.
      id = R.id.background;
      AppCompatImageView background = g_2.L(R.id.background, view);
      if (background != null) {
        id = R.id.foreground;
        AppCompatImageView foreground = g_2.L(R.id.foreground, view);
        if (foreground != null) {
          id = R.id.subtitle;
          TextView subtitle = g_2.L(R.id.subtitle, view);
          if (subtitle != null) {
            id = R.id.text_container;
            LinearLayout textContainer = g_2.L(R.id.text_container, view);
            if (textContainer != null) {
              id = com.inmobi.ads.R.id.title;
              TextView title = g_2.L(com.inmobi.ads.R.id.title, view);
              if (title != null) {
                // This cast throws ClassCastException when the root is not a LinearLayout, even if
                // all five children were found.
                LinearLayout rootView = (LinearLayout) view;
                return new ItemStandardFeaturesCarouselBinding();
              }
            }
          }
        }
      }
      break missingId;
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
