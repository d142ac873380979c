/*
 * Binds the main subscription fragment layout. Ten children are looked up in a fixed order under
 * the root, and nine of them, all except the close button container, are kept in public final
 * fields. The first lookup that returns null breaks out of the labelled block with id still naming
 * that child, and its resource name goes into the thrown NullPointerException. Each cast on a
 * lookup result throws ClassCastException if the view at that id has another class. The root must
 * be a ConstraintLayout, which a final cast checks.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.purchase.BottomCenteredImageView;
import com.zenrolio.foundation.android.userinteraction.purchase.ImageClipper;
import com.zenrolio.foundation.android.userinteraction.subscription.component.PlansView;

import views.ViewLookup;

import zenvetec.mirror.free.R;

import binding.LayoutBinding;

public final class FragmentSubscriptionBinding implements LayoutBinding {
  @androidx.annotation.NonNull
  public final ImageView closeButton;

  @androidx.annotation.NonNull
  public final RecyclerView features;

  @androidx.annotation.NonNull
  public final ImageClipper image;

  @androidx.annotation.NonNull
  public final ImageView imageBackground;

  @androidx.annotation.NonNull
  public final BottomCenteredImageView imageForeground;

  @androidx.annotation.NonNull
  public final PlansView plans;

  @androidx.annotation.NonNull
  public final RedistButton purchaseButton;

  @androidx.annotation.NonNull
  public final TextView skipButton;

  @androidx.annotation.NonNull
  public final TextView title;

  public FragmentSubscriptionBinding(@androidx.annotation.NonNull final ImageView closeButton,
      @androidx.annotation.NonNull final RecyclerView features,
      @androidx.annotation.NonNull final ImageClipper image,
      @androidx.annotation.NonNull final ImageView imageBackground,
      @androidx.annotation.NonNull final BottomCenteredImageView imageForeground,
      @androidx.annotation.NonNull final PlansView plans,
      @androidx.annotation.NonNull final RedistButton purchaseButton,
      @androidx.annotation.NonNull final TextView skipButton,
      @androidx.annotation.NonNull final TextView title) {
    this.closeButton = closeButton;
    this.features = features;
    this.image = image;
    this.imageBackground = imageBackground;
    this.imageForeground = imageForeground;
    this.plans = plans;
    this.purchaseButton = purchaseButton;
    this.skipButton = skipButton;
    this.title = title;
  }

  @androidx.annotation.NonNull
  public static FragmentSubscriptionBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // close_button and close_button_container are the same id names that ComponentAppBarBinding
      // uses, so both bindings depend on them.
      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewLookup.findChild(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      // The container must exist for binding to succeed, though only the button inside it is kept.
      id = R.id.close_button_container;
      FrameLayout closeButtonContainer = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.features;
      RecyclerView features = (RecyclerView) ViewLookup.findChild(id, rootView);
      if (features == null) {
        break missingId;
      }

      // Unlike most ids here, the image id is read from another package's R class. The
      // ImageClipper in this layout must carry exactly that id.
      id = com.applovin.sdk.R.id.image;
      ImageClipper image = (ImageClipper) ViewLookup.findChild(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = (ImageView) ViewLookup.findChild(id, rootView);
      if (imageBackground == null) {
        break missingId;
      }

      // A plain ImageView at this id fails the cast with ClassCastException before the null check
      // runs, so the view must be a BottomCenteredImageView.
      id = R.id.image_foreground;
      BottomCenteredImageView imageForeground = (BottomCenteredImageView) ViewLookup.findChild(id, rootView);
      if (imageForeground == null) {
        break missingId;
      }

      id = R.id.plans;
      // Here the view at R.id.plans is read as a PlansView, while the choose-plan binding reads
      // the same id as a VerticalPlansView. Each layout therefore decides the class at that id.
      PlansView plans = (PlansView) ViewLookup.findChild(id, rootView);
      if (plans == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      RedistButton purchaseButton = (RedistButton) ViewLookup.findChild(id, rootView);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = (TextView) ViewLookup.findChild(id, rootView);
      if (skipButton == null) {
        break missingId;
      }

      // As in the app bar binding, the title id comes from another package's R class, but here the
      // view only needs to be a TextView.
      id = com.inmobi.ads.R.id.title;
      TextView title = (TextView) ViewLookup.findChild(id, rootView);
      if (title == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentSubscriptionBinding(closeButton, features,
          image, imageBackground, imageForeground, plans, purchaseButton, skipButton, title);
    }
    // If the very first lookup fails, id is R.id.close_button. The message is then the fixed
    // prefix followed by that resource's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
