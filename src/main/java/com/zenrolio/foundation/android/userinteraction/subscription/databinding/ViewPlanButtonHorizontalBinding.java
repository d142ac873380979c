/*
 * Wraps a horizontal plan button, reaching every child from the given root. It holds four
 * NoEmojiSupportTextView fields (installment interval, installment price, period and price), a
 * CircularProgressIndicator and a PromoLabelHorizontal. bind also requires
 * installment_price_container, a LinearLayout that it does not keep. The lookups follow a fixed
 * order, and the first null ends the chain, leaving its ID for the NullPointerException message
 * built from getResourceName.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.zenrolio.foundation.android.userinteraction.subscription.view.NoEmojiSupportTextView;
import com.zenrolio.foundation.android.userinteraction.subscription.view.plans.PromoLabelHorizontal;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class ViewPlanButtonHorizontalBinding implements a_2 {
  public final View rootView;

  public final NoEmojiSupportTextView installmentPaymentInterval;

  public final NoEmojiSupportTextView installmentPrice;

  public final NoEmojiSupportTextView period;

  public final NoEmojiSupportTextView price;

  /**
   * Found under R.id.progress; like the other fields, it is non-null whenever the binding comes
   * from bind.
   */
  public final CircularProgressIndicator progress;

  public final PromoLabelHorizontal promoLabel;

  public ViewPlanButtonHorizontalBinding(View rootView,
      NoEmojiSupportTextView installmentPaymentInterval,
      NoEmojiSupportTextView installmentPrice, NoEmojiSupportTextView period,
      NoEmojiSupportTextView price, CircularProgressIndicator progress,
      PromoLabelHorizontal promoLabel) {
    this.rootView = rootView;
    this.installmentPaymentInterval = installmentPaymentInterval;
    this.installmentPrice = installmentPrice;
    this.period = period;
    this.price = price;
    this.progress = progress;
    this.promoLabel = promoLabel;
  }

  public static ViewPlanButtonHorizontalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.installment_payment_interval;
      NoEmojiSupportTextView installmentPaymentInterval = g_2.L(R.id.installment_payment_interval, rootView);
      if (installmentPaymentInterval != null) {
        id = R.id.installment_price;
        NoEmojiSupportTextView installmentPrice = g_2.L(R.id.installment_price, rootView);
        if (installmentPrice != null) {
          id = R.id.installment_price_container;
          // The container is required by bind but not stored, so callers can reach it only through
          // rootView.
          LinearLayout installmentPriceContainer = g_2.L(R.id.installment_price_container, rootView);
          if (installmentPriceContainer != null) {
            id = R.id.period;
            NoEmojiSupportTextView period = g_2.L(R.id.period, rootView);
            if (period != null) {
              id = R.id.price;
              NoEmojiSupportTextView price = g_2.L(R.id.price, rootView);
              if (price != null) {
                id = R.id.progress;
                CircularProgressIndicator progress = g_2.L(R.id.progress, rootView);
                if (progress != null) {
                  id = R.id.promo_label;
                  PromoLabelHorizontal promoLabel = g_2.L(R.id.promo_label, rootView);
                  if (promoLabel != null) {
                    // Seven lookups have passed; the six stored views go to the constructor in the
                    // same relative order in which they were looked up.
                    return new ViewPlanButtonHorizontalBinding(rootView, installmentPaymentInterval,
                        installmentPrice, period, price, progress, promoLabel);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // For example, with both installment text views present but installment_price_container
    // absent, id is R.id.installment_price_container here, and the message ends with that
    // resource's full package:type/entry name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
