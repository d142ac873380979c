/*
 * Binds the purchase screen layout by finding the close button, feature list, clipped image,
 * price, purchase button and title under a ConstraintLayout root. All six views must be present
 * for bind to succeed. Title is checked but not kept as a field, so only the other five and the
 * root are exposed.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;
import com.zenrolio.foundation.android.userinteraction.purchase.ImageClipper;

import zenvetec.mirror.free.R;

public final class ActivityPurchaseBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView closeButton;
   public final RecyclerView features;
   public final ImageClipper image;
   public final TextView price;
   public final RoundedButtonRedist purchaseButton;

   /**
    * The title argument is accepted but not stored, so nothing can reach it through this binding.
    */
   public ActivityPurchaseBinding(ConstraintLayout rootView, ImageView closeButton, RecyclerView features, ImageClipper image, TextView price, RoundedButtonRedist purchaseButton, TextView title) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.features = features;
      this.image = image;
      this.price = price;
      this.purchaseButton = purchaseButton;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Each nested check sets id just before its lookup; if price is missing, id is still R.id.price
    * when control falls through to the throw, and the message reports that name.
    */
   public static ActivityPurchaseBinding bind(View v) {
      int id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(v, id);
      if (closeButton != null) {
         id = R.id.features;
         RecyclerView features = ViewBindings.findChildViewById(v, id);
         if (features != null) {
            id = R.id.image;
            ImageClipper image = ViewBindings.findChildViewById(v, id);
            if (image != null) {
               id = R.id.price;
               TextView price = ViewBindings.findChildViewById(v, id);
               if (price != null) {
                  id = R.id.purchase_button;
                  RoundedButtonRedist purchaseButton = ViewBindings.findChildViewById(v, id);
                  if (purchaseButton != null) {
                     id = R.id.title;
                     TextView title = ViewBindings.findChildViewById(v, id);
                     if (title != null) {
                        // Casting v assumes a ConstraintLayout root; any other root type fails
                        // with ClassCastException rather than the missing-view error.
                        return new ActivityPurchaseBinding((ConstraintLayout) v, closeButton, features, image, price, purchaseButton, title);
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the six lookups returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
   }
}
