/*
 * Runs an action once, on the first global layout pass in which the view has both a non-zero width
 * and a non-zero height, then unregisters itself. Until then, each pass asks for another layout.
 */
package com.zenrolio.foundation.android.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final View view;
  public final Runnable action;

  public ViewLayoutListener(View view, Runnable action) {
    this.view = view;
    this.action = action;
  }

  @Override
  public void onGlobalLayout() {
    if (view.getWidth() > 0 && view.getHeight() > 0) {
      // Removing the listener before running the action keeps it from firing twice, even if the
      // action itself triggers another layout.
      view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      action.run();
    } else {
      view.requestLayout();
    }
  }
}
