/*
 * Wraps a button layout made of an image, a subscription label and a text view, so callers can
 * reach each child as a field. bind looks them up in that order and throws on the first one
 * missing, naming its resource.
 */
package com.zenrolio.mirror.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mirror.free.R;
import com.zenrolio.foundation.android.userinteraction.subscription.widget.SubscriptionLabel;

public final class ProMaterialButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SubscriptionLabel proLabel;

  @NonNull
  public final TextView textView;

  public ProMaterialButtonBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull SubscriptionLabel proLabel, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.proLabel = proLabel;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProMaterialButtonBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, and the break carries it to the error path.
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // If a view with this ID exists but has another type, the assignment fails with a
      // ClassCastException and never reaches the null check.
      id = R.id.pro_label;
      SubscriptionLabel proLabel = ViewBindings.findChildViewById(rootView, id);
      if (proLabel == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ProMaterialButtonBinding(rootView, imageView, proLabel, textView);
    }
    // For example, if image and pro_label are found but text_view is absent, id stays at
    // R.id.text_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
