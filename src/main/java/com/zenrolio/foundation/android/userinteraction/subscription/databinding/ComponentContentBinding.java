/*
 * Checks that a content layout has its two required containers and a BottomFadingEdgeScrollView
 * root, and returns a binding object when they do. The returned object holds no views, so callers
 * gain only the check. A missing container throws a NullPointerException that names it.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zenrolio.foundation.android.userinteraction.component.BottomFadingEdgeScrollView;

import views.ViewLookup;

import zenvetec.mirror.free.R;

import binding.LayoutBinding;

public final class ComponentContentBinding implements LayoutBinding {
  @androidx.annotation.NonNull
  public static ComponentContentBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_container_background;
      FrameLayout contentContainerBackground = (FrameLayout) ViewLookup.findChild(id, rootView);
      if (contentContainerBackground == null) {
        break missingId;
      }

      // This root cast throws ClassCastException for any other view type, and it runs only after
      // both container checks have passed.
      BottomFadingEdgeScrollView root = (BottomFadingEdgeScrollView) rootView;
      return new ComponentContentBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
