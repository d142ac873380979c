/*
 * Binds a feedback quiz item whose whole layout is a single RadioButtonRedist, so no child lookups
 * are needed.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.userinteraction.component.RadioButtonRedist;

import java.util.Objects;

public final class ItemFeedbackQuizBinding implements ViewBinding {
   private final RadioButtonRedist rootView;
   public final RadioButtonRedist radioButton;

   public ItemFeedbackQuizBinding(RadioButtonRedist rootView, RadioButtonRedist radioButton) {
      this.rootView = rootView;
      this.radioButton = radioButton;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ItemFeedbackQuizBinding bind(View rootView) {
      Objects.requireNonNull(rootView, "rootView");
      // The same view serves as both root and radioButton; a null view fails at requireNonNull,
      // and a root of any other type throws ClassCastException.
      return new ItemFeedbackQuizBinding((RadioButtonRedist)rootView, (RadioButtonRedist)rootView);
   }
}
