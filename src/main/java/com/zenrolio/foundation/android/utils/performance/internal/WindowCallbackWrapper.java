/*
 * Wraps a window's existing Window.Callback. Every method forwards to the wrapped delegate
 * unchanged, except onContentChanged, which first runs and clears a one-shot pendingAction.
 * FirstActivityCallback installs the wrapper with window.setCallback and then assigns
 * pendingAction, so the action fires on the window's next content change rather than at install
 * time.
 */
package com.zenrolio.foundation.android.utils.performance.internal;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public class WindowCallbackWrapper implements Window.Callback {
  /**
   * The callback that was in place before wrapping. Events and return values pass straight
   * through, so the window behaves as before apart from content changes.
   */
  public final Window.Callback delegate;
  /**
   * Null when nothing is pending. Assigning it, directly or through addPendingAction, replaces any
   * earlier action that has not yet run.
   */
  public Runnable pendingAction;

  public WindowCallbackWrapper(Window.Callback callback) {
    this.delegate = callback;
  }

  /**
   * Sets the action run on the next content change, replacing one not yet run.
   */
  public void addPendingAction(Runnable action) {
    this.pendingAction = action;
  }

  @Override
  public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
    return this.delegate.dispatchGenericMotionEvent(motionEvent);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent keyEvent) {
    return this.delegate.dispatchKeyEvent(keyEvent);
  }

  @Override
  public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
    return this.delegate.dispatchKeyShortcutEvent(keyEvent);
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent motionEvent) {
    return this.delegate.dispatchTouchEvent(motionEvent);
  }

  @Override
  public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
    return this.delegate.dispatchTrackballEvent(motionEvent);
  }

  @Override
  public void onActionModeFinished(ActionMode actionMode) {
    this.delegate.onActionModeFinished(actionMode);
  }

  @Override
  public void onActionModeStarted(ActionMode actionMode) {
    this.delegate.onActionModeStarted(actionMode);
  }

  @Override
  public void onAttachedToWindow() {
    this.delegate.onAttachedToWindow();
  }

  @Override
  public void onContentChanged() {
    // The pending action runs before the delegate hears of the change. The field is cleared only
    // after run returns normally, so an action that throws stays pending.
    Runnable runnable = this.pendingAction;
    if (runnable != null) {
      runnable.run();
      this.pendingAction = null;
    }
    // The delegate is notified on every content change, whether or not an action was pending.
    this.delegate.onContentChanged();
  }

  @Override
  public boolean onCreatePanelMenu(int i, Menu menu) {
    return this.delegate.onCreatePanelMenu(i, menu);
  }

  @Override
  public View onCreatePanelView(int i) {
    return this.delegate.onCreatePanelView(i);
  }

  @Override
  public void onDetachedFromWindow() {
    this.delegate.onDetachedFromWindow();
  }

  @Override
  public boolean onMenuItemSelected(int i, MenuItem menuItem) {
    return this.delegate.onMenuItemSelected(i, menuItem);
  }

  @Override
  public boolean onMenuOpened(int i, Menu menu) {
    return this.delegate.onMenuOpened(i, menu);
  }

  @Override
  public void onPanelClosed(int i, Menu menu) {
    this.delegate.onPanelClosed(i, menu);
  }

  @Override
  public boolean onPreparePanel(int i, View view, Menu menu) {
    return this.delegate.onPreparePanel(i, view, menu);
  }

  @Override
  public boolean onSearchRequested() {
    return this.delegate.onSearchRequested();
  }

  /**
   * Both overloads of onSearchRequested and of onWindowStartingActionMode are forwarded, so
   * callers reach the delegate whichever form they use.
   */
  @Override
  public boolean onSearchRequested(SearchEvent searchEvent) {
    return this.delegate.onSearchRequested(searchEvent);
  }

  @Override
  public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
    this.delegate.onWindowAttributesChanged(layoutParams);
  }

  @Override
  public void onWindowFocusChanged(boolean z) {
    this.delegate.onWindowFocusChanged(z);
  }

  @Override
  public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
    return this.delegate.onWindowStartingActionMode(callback);
  }

  @Override
  public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
    return this.delegate.onWindowStartingActionMode(callback, i);
  }
}
