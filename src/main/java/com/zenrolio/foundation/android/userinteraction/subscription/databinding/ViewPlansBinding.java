/*
 * Gathers a plans panel into one binding with its root: a discount TextView, three PlanButton
 * views, two notice TextViews and a TrialText. bind walks nine IDs in order. Two of them,
 * discount_anchor (a Space) and notice_container (a FrameLayout), are required but not stored. The
 * first null lookup leaves the labelled block, and its ID is turned into a resource name for the
 * thrown NullPointerException.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import com.zenrolio.foundation.android.userinteraction.subscription.component.PlanButton;
import com.zenrolio.foundation.android.userinteraction.subscription.component.TrialText;

import k4.g_2;

import zenvetec.mirror.free.R;

import q2.a_2;

public final class ViewPlansBinding implements a_2 {
  public final View rootView;

  public final TextView discount;

  public final PlanButton firstButton;

  public final TextView notice;

  public final TextView noticeForever;

  public final PlanButton secondButton;

  public final PlanButton thirdButton;

  public final TrialText trial;

  public ViewPlansBinding(View rootView, TextView discount,
      PlanButton firstButton, TextView notice, TextView noticeForever,
      PlanButton secondButton, PlanButton thirdButton,
      TrialText trial) {
    this.rootView = rootView;
    this.discount = discount;
    this.firstButton = firstButton;
    this.notice = notice;
    this.noticeForever = noticeForever;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.trial = trial;
  }

  public static ViewPlansBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = g_2.L(R.id.discount, rootView);
      if (discount != null) {
        id = R.id.discount_anchor;
        // The Space must be present even though the binding drops it; a layout without it fails
        // bind at this step, before first is examined.
        Space discountAnchor = g_2.L(R.id.discount_anchor, rootView);
        if (discountAnchor != null) {
          id = R.id.first;
          PlanButton firstButton = g_2.L(R.id.first, rootView);
          if (firstButton != null) {
            id = R.id.notice;
            TextView notice = g_2.L(R.id.notice, rootView);
            if (notice != null) {
              id = R.id.notice_container;
              // The same presence-only rule applies to this FrameLayout container.
              FrameLayout noticeContainer = g_2.L(R.id.notice_container, rootView);
              if (noticeContainer != null) {
                id = R.id.notice_forever;
                TextView noticeForever = g_2.L(R.id.notice_forever, rootView);
                if (noticeForever != null) {
                  id = R.id.second;
                  PlanButton secondButton = g_2.L(R.id.second, rootView);
                  if (secondButton != null) {
                    id = R.id.third;
                    PlanButton thirdButton = g_2.L(R.id.third, rootView);
                    if (thirdButton != null) {
                      id = R.id.trial;
                      TrialText trial = g_2.L(R.id.trial, rootView);
                      if (trial != null) {
                        // The constructor arguments follow the lookup order, except that the two
                        // unstored views are skipped; discount comes before firstButton in both.
                        return new ViewPlansBinding(rootView, discount, firstButton, notice,
                            noticeForever, secondButton, thirdButton, trial);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // For example, if only trial is missing, all eight earlier checks pass, id is R.id.trial, and
    // the message names the trial resource.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
