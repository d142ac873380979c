/*
 * Wraps one stage layout of the feedback screen, holding typed references to four required views
 * and six optional ones. bind checks the list, title background, description text and header
 * background in turn. It then looks up the other six without checks, so each optional field holds
 * the view when the layout has it and null otherwise. Code using this binding must null-check the
 * optional fields before touching them.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mirror.free.R;

/**
 * Binding of fragment_feedback, one stage of the feedback screen. The views of the form with an
 * email field (options container and what it holds) and the header title are optional: they are
 * null in a layout without them.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
   public final ConstraintLayout root;
   public final RecyclerView list;
   public final TextView titleBackgroundView;
   public final TextView descriptionText;
   public final EditText headerBackgroundView;
   @Nullable
   public final View optionsContainer;
   @Nullable
   public final EditText titleText;
   @Nullable
   public final TextView categoryText;
   @Nullable
   public final EditText descriptionInput;
   @Nullable
   public final TextView descriptionEditText;
   @Nullable
   public final TextView headerTitleText;

   /**
    * Stores every argument as given, with no null checks, so the guarantee that the required views
    * exist comes only from bind.
    */
   public FragmentFeedbackBinding(ConstraintLayout rootView, RecyclerView list, TextView titleBackgroundView, TextView descriptionText, EditText headerBackgroundView, View optionsContainer, EditText titleText, TextView categoryText, EditText descriptionInput, TextView descriptionEditText, TextView headerTitleText) {
      this.root = rootView;
      this.list = list;
      this.titleBackgroundView = titleBackgroundView;
      this.descriptionText = descriptionText;
      this.headerBackgroundView = headerBackgroundView;
      this.optionsContainer = optionsContainer;
      this.titleText = titleText;
      this.categoryText = categoryText;
      this.descriptionInput = descriptionInput;
      this.descriptionEditText = descriptionEditText;
      this.headerTitleText = headerTitleText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }

   /**
    * The required views are looked up in order, so the exception names the first one missing.
    */
   public static FragmentFeedbackBinding bind(View v) {
      int id = R.id.list;
      // findChildViewById is generic, so a view of the wrong type under one of these ids fails
      // with ClassCastException at the assignment, not with the missing-view error.
      RecyclerView list = ViewBindings.findChildViewById(v, id);
      if (list != null) {
         // The root is a ConstraintLayout; any other root type fails the cast.
         ConstraintLayout constraintLayout = (ConstraintLayout) v;
         // id is reassigned before each required lookup so the throw below names the right
         // resource; a layout lacking description_text ends with id equal to
         // R.id.description_text.
         id = R.id.title_background_view;
         TextView titleBackgroundView = ViewBindings.findChildViewById(v, id);
         if (titleBackgroundView != null) {
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(v, id);
            if (descriptionText != null) {
               id = R.id.header_background_view;
               EditText headerBackgroundView = ViewBindings.findChildViewById(v, id);
               if (headerBackgroundView != null) {
                  // The optional lookups need no id tracking, because a null result is stored in
                  // the field rather than reported.
                  return new FragmentFeedbackBinding(constraintLayout, list, titleBackgroundView, descriptionText, headerBackgroundView,
                        ViewBindings.findChildViewById(v, R.id.options_container),
                        ViewBindings.findChildViewById(v, R.id.title_text),
                        ViewBindings.findChildViewById(v, R.id.category_text),
                        ViewBindings.findChildViewById(v, R.id.description_input),
                        ViewBindings.findChildViewById(v, R.id.description_edit_text),
                        ViewBindings.findChildViewById(v, R.id.header_title_text));
               }
            }
         }
      }

      // Reached only when one of the four required lookups returns null.
      throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
   }
}
