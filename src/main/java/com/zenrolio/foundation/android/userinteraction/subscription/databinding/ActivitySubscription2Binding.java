/*
 * Wraps the root view of a layout whose root must be a FragmentContainerView, and exposes only
 * that root through getRoot.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySubscription2Binding implements ViewBinding {
  private final View rootView;

  private ActivitySubscription2Binding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivitySubscription2Binding bind(@androidx.annotation.NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast enforces the root type: any other view class throws ClassCastException here, before
    // a binding is made.
    FragmentContainerView view = (FragmentContainerView) rootView;
    return new ActivitySubscription2Binding(rootView);
  }
}
