package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.d;
import androidx.viewbinding.ViewBinding;

import zenvetec.mirror.free.R;

public final class FragmentFeedbackBinding implements ViewBinding {
   public final RecyclerView issues;
   public final TextView title;
   public final EditText userFeedback;

   public FragmentFeedbackBinding(ConstraintLayout rootView, RecyclerView issues, ConstraintLayout layout, TextView title, EditText userFeedback) {
      this.issues = issues;
      this.title = title;
      this.userFeedback = userFeedback;
   }

   public static FragmentFeedbackBinding bind(View v) {
      int id = R.id.issues;
      RecyclerView issues = (RecyclerView) d.b(v, id);
      if (issues != null) {
         // The root is used as both rootView and layout, so it must be a ConstraintLayout. The
         // cast comes after issues is found, so a missing issues view is reported before a wrong
         // root type.
         ConstraintLayout constraintLayout = (ConstraintLayout)v;
         // The title id is read from another package's R class and must match the layout's title
         // id.
         id = com.inmobi.ads.R.id.title;
         TextView title = (TextView) d.b(v, id);
         if (title != null) {
            id = R.id.user_feedback;
            EditText userFeedback = (EditText) d.b(v, id);
            if (userFeedback != null) {
               return new FragmentFeedbackBinding(constraintLayout, issues, constraintLayout, title, userFeedback);
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
   }
}
