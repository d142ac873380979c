/*
 * Waits for the first activity to be created in the app and unregisters itself, so later
 * activities are ignored. If DebugMenu.signatureValid is set, attachAction is run at once when the
 * window already has a decor view. Otherwise a WindowCallbackWrapper is installed on the window to
 * run it on the next content change.
 */
package com.zenrolio.foundation.android.utils.performance.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import com.zenrolio.androidx.listeners.adapters.ActivityLifecycleCallbacksAdapter;
import com.zenrolio.foundation.android.debug.DebugMenu;

public class FirstActivityCallback extends ActivityLifecycleCallbacksAdapter {
  public final Application application;
  public final Runnable action;

  public FirstActivityCallback(Application application, Runnable runnable) {
    this.application = application;
    this.action = runnable;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    // Unregistering comes first, so this runs for one activity only, even when the flag check
    // below fails.
    this.application.unregisterActivityLifecycleCallbacks(this);
    if (DebugMenu.signatureValid) {
      Window window = activity.getWindow();
      androidx.emoji2.text.e attachAction = new androidx.emoji2.text.e(this, window, this.action);
      if (window.peekDecorView() != null) {
        attachAction.run();
      } else {
        // The decor view is not there yet: run the action once the content is set
        WindowCallbackWrapper windowCallback = new WindowCallbackWrapper(window.getCallback());
        // The wrapper forwards every other callback to the original, so installing it changes only
        // what happens on content change.
        window.setCallback(windowCallback);
        windowCallback.pendingAction = attachAction;
      }
    }
  }
}
