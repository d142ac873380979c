/*
 * Draw listener that acts once. On its first onDraw it posts the action to the front of the
 * main-thread queue, then posts a follow-up built from this listener and the window. The posted
 * flag makes later draws do nothing.
 */
package com.zenrolio.foundation.android.utils.performance.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.camera.core.impl.i;

public class PostDrawListener implements ViewTreeObserver.OnDrawListener {
  public final Handler handler;
  public boolean posted;
  public final Runnable action;
  public final Window window;

  public PostDrawListener(FirstActivityCallback firstActivityCallback, Runnable runnable, Window window) {
    this.action = runnable;
    this.window = window;
    this.handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void onDraw() {
    if (!this.posted) {
      this.posted = true;
      // postAtFrontOfQueue puts the action ahead of messages already waiting, while the follow-up
      // goes to the back of the queue and so runs after it.
      this.handler.postAtFrontOfQueue(this.action);
      Handler handler2 = this.handler;
      Window window2 = this.window;
      handler2.post(new i(this, window2));
    }
  }
}
