/*
 * Binds the no-internet dialog layout by checking that the close button, image and text exist
 * under a ConstraintLayout root. Only the root is kept; the child views are checked but not
 * stored.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;

import zenvetec.mirror.free.R;

public final class DialogNoInternetBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   /**
    * The three child arguments only prove the views are present; code that needs them must look
    * them up again from the root.
    */
   public DialogNoInternetBinding(ConstraintLayout rootView, RoundedButtonRedist closeButton, ImageView noInternetImageView, TextView text) {
      this.rootView = rootView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Checks the close button, then the image, then the text; the first one absent decides which id
    * the exception names.
    */
   public static DialogNoInternetBinding bind(View v) {
      int id = R.id.close_button;
      RoundedButtonRedist closeButton = ViewBindings.findChildViewById(v, id);
      if (closeButton != null) {
         id = R.id.no_internet_image_view;
         ImageView noInternetImageView = ViewBindings.findChildViewById(v, id);
         if (noInternetImageView != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(v, id);
            if (text != null) {
               // The cast assumes a ConstraintLayout root; any other root type throws
               // ClassCastException.
               return new DialogNoInternetBinding((ConstraintLayout) v, closeButton, noInternetImageView, text);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
   }
}
