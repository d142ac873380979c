package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.startup.d;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.component.ToolbarRedist;

import zenvetec.mirror.free.R;

public final class ActivityFeedbackBinding implements ViewBinding {
   public final RoundedButtonRedist button;
   public final ToolbarRedist toolbar;

   /**
    * quizContainer has to be found for bind to succeed, but only button and toolbar stay reachable
    * afterwards.
    */
   public ActivityFeedbackBinding(ConstraintLayout rootView, RoundedButtonRedist button, FragmentContainerView quizContainer, ToolbarRedist toolbar) {
      this.button = button;
      this.toolbar = toolbar;
   }

   /**
    * Each lookup runs only if the one before it succeeded. Because id is set before every lookup,
    * the exception names the first child that is missing.
    */
   public static ActivityFeedbackBinding bind(View v) {
      int id = R.id.button;
      RoundedButtonRedist button = (RoundedButtonRedist) d.b(v, id);
      if (button != null) {
         id = R.id.quiz_container;
         FragmentContainerView quizContainer = (FragmentContainerView) d.b(v, id);
         if (quizContainer != null) {
            id = R.id.toolbar;
            ToolbarRedist toolbar = (ToolbarRedist) d.b(v, id);
            if (toolbar != null) {
               return new ActivityFeedbackBinding((ConstraintLayout) v, button, quizContainer, toolbar);
            }
         }
      }

      // This is reached only when a lookup came back null, so bind never returns null.
      throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
   }
}
