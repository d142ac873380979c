/*
 * Binds the feedback activity layout by finding the action button, quiz container and toolbar
 * under a ConstraintLayout root. It keeps typed references for the screen, and bind fails on the
 * first required view it cannot find.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mirror.free.R;

public final class ActivityFeedbackBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final Button actionButton;
   public final Toolbar toolbar;

   /**
    * quizContainer has to be found for bind to succeed, but only the root, the action button and
    * the toolbar stay reachable afterwards.
    */
   public ActivityFeedbackBinding(ConstraintLayout rootView, Button actionButton, FragmentContainerView quizContainer, Toolbar toolbar) {
      this.rootLayout = rootView;
      this.actionButton = actionButton;
      this.toolbar = toolbar;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootLayout;
   }

   /**
    * Lookups run in a fixed order, and id is updated before each one, so the exception names the
    * first missing view; with the toolbar absent, id holds R.id.toolbar at the throw.
    */
   public static ActivityFeedbackBinding bind(View v) {
      int id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(v, id);
      if (actionButton != null) {
         id = R.id.quiz_container;
         FragmentContainerView quizContainer = ViewBindings.findChildViewById(v, id);
         if (quizContainer != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(v, id);
            if (toolbar != null) {
               // The cast assumes the layout root is a ConstraintLayout; any other root type
               // throws ClassCastException instead.
               return new ActivityFeedbackBinding((ConstraintLayout) v, actionButton, quizContainer, toolbar);
            }
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the int id into a readable
      // name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
   }
}
