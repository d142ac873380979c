/*
 * One-shot attach listener: the first time the view is attached to a window, it unregisters itself
 * and then runs the action. Detach events are ignored.
 */
package com.zenrolio.foundation.android.utils.performance.internal;

import android.view.View;

public class AttachListener implements View.OnAttachStateChangeListener {
  public final Runnable action;
  public final View view;

  public AttachListener(View view, Runnable runnable) {
    this.view = view;
    this.action = runnable;
  }

  @Override
  public void onViewAttachedToWindow(View attachedView) {
    // Unregistering first keeps the action from running again on a later attach.
    this.view.removeOnAttachStateChangeListener(this);
    this.action.run();
  }

  @Override
  public void onViewDetachedFromWindow(View detachedView) {}
}
