package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.startup.d;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;

import zenvetec.mirror.free.R;

public final class DialogNoInternetBinding implements ViewBinding {
   public DialogNoInternetBinding(ConstraintLayout rootView, RoundedButtonRedist closeButton, ImageView noInternetImageView, TextView text) {
   }

   /**
    * The checks run in order: close button, image, then text. The first one missing decides which
    * id the exception reports.
    */
   public static DialogNoInternetBinding bind(View v) {
      int id = R.id.close_button;
      RoundedButtonRedist closeButton = (RoundedButtonRedist) d.b(v, id);
      if (closeButton != null) {
         id = R.id.no_internet_image_view;
         ImageView noInternetImageView = (ImageView) d.b(v, id);
         if (noInternetImageView != null) {
            // The text id comes from another package's R class, so it must match the id the layout
            // gives this TextView.
            id = com.inmobi.ads.R.id.text;
            TextView text = (TextView) d.b(v, id);
            if (text != null) {
               return new DialogNoInternetBinding((ConstraintLayout) v, closeButton, noInternetImageView, text);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
   }
}
