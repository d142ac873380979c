/*
 * Collects a plans block from a root view into one binding: three DiscountPlanButton views, two
 * notice TextViews and a TrialText. bind looks them up in the order first, notice,
 * notice_container, notice_forever, second, third, trial, and stops at the first null, throwing a
 * NullPointerException whose message is the missing resource's name. The notice_container
 * FrameLayout must exist but is not kept in the binding.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.subscription.component.DiscountPlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class ViewDiscountPlansBinding implements a_2 {
  public final View rootView;

  public final DiscountPlanButton firstButton;

  public final TextView notice;

  public final TextView noticeForever;

  public final DiscountPlanButton secondButton;

  public final DiscountPlanButton thirdButton;

  public final TrialText trial;

  public ViewDiscountPlansBinding(View rootView, DiscountPlanButton firstButton,
      TextView notice, TextView noticeForever,
      DiscountPlanButton secondButton, DiscountPlanButton thirdButton,
      TrialText trial) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.notice = notice;
    this.noticeForever = noticeForever;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.trial = trial;
  }

  public static ViewDiscountPlansBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.first;
      DiscountPlanButton firstButton = g_2.L(R.id.first, rootView);
      if (firstButton != null) {
        id = R.id.notice;
        TextView notice = g_2.L(R.id.notice, rootView);
        if (notice != null) {
          id = R.id.notice_container;
          // Checked only for presence: a layout without notice_container fails bind even though no
          // field stores it.
          FrameLayout noticeContainer = g_2.L(R.id.notice_container, rootView);
          if (noticeContainer != null) {
            id = R.id.notice_forever;
            TextView noticeForever = g_2.L(R.id.notice_forever, rootView);
            if (noticeForever != null) {
              id = R.id.second;
              DiscountPlanButton secondButton = g_2.L(R.id.second, rootView);
              if (secondButton != null) {
                id = R.id.third;
                DiscountPlanButton thirdButton = g_2.L(R.id.third, rootView);
                if (thirdButton != null) {
                  id = R.id.trial;
                  TrialText trial = g_2.L(R.id.trial, rootView);
                  if (trial != null) {
                    // All seven lookups have succeeded here; the six stored views are passed in
                    // the constructor's parameter order, so any reordering of parameters must be
                    // mirrored here.
                    return new ViewDiscountPlansBinding(rootView, firstButton, notice, noticeForever,
                        secondButton, thirdButton, trial);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // id still holds the last value assigned before the failed lookup. For example, a missing
    // third button reports R.id.third, not trial, because trial's assignment is never reached.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
