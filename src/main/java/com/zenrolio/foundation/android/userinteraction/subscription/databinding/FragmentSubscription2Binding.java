/*
 * Binds a fragment layout made of three required FrameLayout containers under a RelativeLayout
 * root. Each container is looked up in order, and the first missing one ends the labelled block so
 * its id names the view in the thrown NullPointerException. All three reach the constructor, which
 * keeps only the app bar container in a public field.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import views.ViewLookup;

import zenvetec.mirror.free.R;

import binding.LayoutBinding;

public final class FragmentSubscription2Binding implements LayoutBinding {
  @androidx.annotation.NonNull
  public final FrameLayout appBarContainer;

  public FragmentSubscription2Binding(@androidx.annotation.NonNull final FrameLayout appBarContainer,
      @androidx.annotation.NonNull final FrameLayout contentContainer,
      @androidx.annotation.NonNull final FrameLayout pricesContainer) {
    this.appBarContainer = appBarContainer;
  }

  @androidx.annotation.NonNull
  public static FragmentSubscription2Binding bind(@androidx.annotation.NonNull final View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.app_bar_container;
      FrameLayout appBarContainer = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (appBarContainer == null) {
        break missingId;
      }

      // This uses the same R.id.content_container that ComponentContentBinding checks, so renaming
      // that id affects both bindings.
      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.prices_container;
      FrameLayout pricesContainer = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (pricesContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast enforces the root type after the children are found; any other
      // root class throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;
      return new FragmentSubscription2Binding(appBarContainer, contentContainer, pricesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
