/*
 * Binds a layout by looking up three required children by id under the given root, and keeps the
 * progress bar and progress view in public fields. The lookups run in a fixed order inside a
 * labelled block. The first null breaks out with id still holding that child's id, which becomes a
 * resource name in the thrown NullPointerException. The root itself must be a FrameLayout.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentContainerView;

import views.ViewLookup;

import zenvetec.mirror.free.R;

import binding.LayoutBinding;

public final class ActivitySubscriptionBinding implements LayoutBinding {
  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final View progressView;

  public ActivitySubscriptionBinding(@androidx.annotation.NonNull final ProgressBar progressBar,
      @androidx.annotation.NonNull final View progressView) {
    this.progressBar = progressBar;
    this.progressView = progressView;
  }

  @androidx.annotation.NonNull
  public static ActivitySubscriptionBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // The fragment container must exist or binding fails, though the binding exposes only the
      // other two views.
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewLookup.findChild(id, rootView);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewLookup.findChild(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewLookup.findChild(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      // This cast runs after all the lookups, so a wrong root type only surfaces as
      // ClassCastException once every child has been found.
      FrameLayout root = (FrameLayout) rootView;
      return new ActivitySubscriptionBinding(progressBar, progressView);
    }
    // id is the value set just before the failing lookup. If progress_bar is absent, for example,
    // it is R.id.progress_bar, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
