/*
 * Checks that a label layout contains a star image and a text view, then wraps only its root view.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mirror.free.R;

public final class ViewSubscriptionLabelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewSubscriptionLabelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionLabelBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup, so the exception below names the first required child
    // that is missing.
    int id;
    missingId: {
      id = R.id.star;
      AppCompatImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both lookups only check that the views are present; neither child is stored, so the
      // binding exposes nothing but the root.
      return new ViewSubscriptionLabelBinding(rootView);
    }
    // This is reached only through a break. For example, a missing text view leaves id at
    // R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
