/*
 * Holds the four child views of a price button layout and builds them from an inflated view; bind
 * looks each one up in a fixed order, stops at the first that is absent and throws a
 * NullPointerException naming its resource.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import lc.ViewHelpers;

import m2.Binding;

import zenvetec.mirror.free.R;

public final class ViewPriceButtonBinding implements Binding {
  public final NoEmojiSupportTextView originalPrice;
  public final NoEmojiSupportTextView period;
  public final NoEmojiSupportTextView price;
  public final CircularProgressIndicator progress;

  public ViewPriceButtonBinding(NoEmojiSupportTextView originalPriceView, NoEmojiSupportTextView periodView, NoEmojiSupportTextView priceView, CircularProgressIndicator progressIndicator) {
    this.originalPrice = originalPriceView;
    this.period = periodView;
    this.price = priceView;
    this.progress = progressIndicator;
  }

  public static ViewPriceButtonBinding bind(View view) {
    // missingId is reset to each id just before its lookup, so on failure it names the first view
    // not found. For example, if original_price and period are found but price is not, it ends as
    // R.id.price.
    int missingId = R.id.original_price;
    NoEmojiSupportTextView originalPriceView = (NoEmojiSupportTextView)ViewHelpers.findChildViewById(R.id.original_price, view);
    if(originalPriceView != null) {
      missingId = R.id.period;
      NoEmojiSupportTextView periodView = (NoEmojiSupportTextView)ViewHelpers.findChildViewById(R.id.period, view);
      if(periodView != null) {
        missingId = R.id.price;
        NoEmojiSupportTextView priceView = (NoEmojiSupportTextView)ViewHelpers.findChildViewById(R.id.price, view);
        if(priceView != null) {
          missingId = R.id.progress;
          CircularProgressIndicator progressIndicator = (CircularProgressIndicator)ViewHelpers.findChildViewById(R.id.progress, view);
          if(progressIndicator != null) {
            // Reached only when all four lookups returned non-null views.
            return new ViewPriceButtonBinding(originalPriceView, periodView, priceView, progressIndicator);
          }
        }
      }
    }
    // Converts the numeric id into its full resource name for the error message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
