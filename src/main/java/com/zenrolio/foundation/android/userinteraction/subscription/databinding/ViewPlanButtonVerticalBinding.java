/*
 * Binds a vertical plan button's original price, period and price views (all
 * NoEmojiSupportTextView) plus a CircularProgressIndicator, keeping the given root unchanged. bind
 * checks them in that order and reports only the first missing one, through a
 * NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class ViewPlanButtonVerticalBinding implements a_2 {
  public final View rootView;

  /**
   * Like every field here, it is final and assigned once in the constructor, and bind passes only
   * non-null views.
   */
  public final NoEmojiSupportTextView originalPrice;

  public final NoEmojiSupportTextView period;

  public final NoEmojiSupportTextView price;

  public final CircularProgressIndicator progress;

  public ViewPlanButtonVerticalBinding(View rootView,
      NoEmojiSupportTextView originalPrice, NoEmojiSupportTextView period,
      NoEmojiSupportTextView price, CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.originalPrice = originalPrice;
    this.period = period;
    this.price = price;
    this.progress = progress;
  }

  public static ViewPlanButtonVerticalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.original_price;
      NoEmojiSupportTextView originalPrice = g_2.L(R.id.original_price, rootView);
      if (originalPrice != null) {
        id = R.id.period;
        NoEmojiSupportTextView period = g_2.L(R.id.period, rootView);
        if (period != null) {
          id = R.id.price;
          NoEmojiSupportTextView price = g_2.L(R.id.price, rootView);
          if (price != null) {
            id = R.id.progress;
            CircularProgressIndicator progress = g_2.L(R.id.progress, rootView);
            if (progress != null) {
              // All four children were found, so the binding keeps each of them together with the
              // uncast root.
              return new ViewPlanButtonVerticalBinding(rootView, originalPrice, period, price,
                  progress);
            }
          }
        }
      }
      break missingId;
    }
    // Because the lookups stop at the first null, a layout missing both period and progress
    // reports only period.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
