package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.startup.d;
import androidx.viewbinding.ViewBinding;

import zenvetec.mirror.free.R;

public final class ItemPurchaseFeatureBinding implements ViewBinding {
   public final TextView summary;
   public final TextView title;

   public ItemPurchaseFeatureBinding(ConstraintLayout rootView, ImageView check, TextView summary, TextView title) {
      this.summary = summary;
      this.title = title;
   }

   /**
    * Check, summary and title are required in that order. The check image is verified but not
    * stored.
    */
   public static ItemPurchaseFeatureBinding bind(View v) {
      int id = R.id.check;
      ImageView check = (ImageView) d.b(v, id);
      if (check != null) {
         id = R.id.summary;
         TextView summary = (TextView) d.b(v, id);
         if (summary != null) {
            // The title id comes from another package's R class, so it must match the layout's
            // title view.
            id = com.inmobi.ads.R.id.title;
            TextView title = (TextView) d.b(v, id);
            if (title != null) {
               return new ItemPurchaseFeatureBinding((ConstraintLayout)v, check, summary, title);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
   }
}
