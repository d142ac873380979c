/*
 * Binds one row of the purchase feature list by checking that a check icon, summary and title
 * exist under a ConstraintLayout root. It keeps only the two text views.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mirror.free.R;

public final class ItemPurchaseFeatureBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final TextView summary;
   public final TextView title;

   /**
    * check is required by bind but not stored, so the icon cannot be reached through this binding.
    */
   public ItemPurchaseFeatureBinding(ConstraintLayout rootView, ImageView check, TextView summary, TextView title) {
      this.rootView = rootView;
      this.summary = summary;
      this.title = title;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Lookups go check, summary, title; the first null result leaves its id in place for the
    * exception message.
    */
   public static ItemPurchaseFeatureBinding bind(View v) {
      int id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(v, id);
      if (check != null) {
         id = R.id.summary;
         TextView summary = ViewBindings.findChildViewById(v, id);
         if (summary != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(v, id);
            if (title != null) {
               // The cast assumes a ConstraintLayout root; any other root type throws
               // ClassCastException.
               return new ItemPurchaseFeatureBinding((ConstraintLayout)v, check, summary, title);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
   }
}
