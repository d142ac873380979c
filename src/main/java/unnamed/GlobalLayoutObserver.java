/*
 * Keeps a view's ViewTreeObserver together with a global layout listener built around this object
 * and an optional layout callback. The constructor does not register the listener. hide detaches
 * the listener and then notifies the callback. unregister only detaches, and does so only while
 * the tree observer is still alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutObserver {
   public final ViewTreeObserver viewTreeObserver;
   public final GlobalLayoutListener listener;
   public final LayoutCallback callback;

   public GlobalLayoutObserver(View view, LayoutCallback callback) {
      ViewTreeObserver observer = view.getViewTreeObserver();
      this.viewTreeObserver = observer;
      this.listener = new GlobalLayoutListener(this);
      this.callback = callback;
   }

   /**
    * Stops waiting for layout and tells the callback, if any, that the frozen frame is shown.
    */
   public final void hide() {
      unregister();
      if (this.callback != null) {
         this.callback.onPreviewFrozen();
      }
   }

   public final void unregister() {
      // Calling a ViewTreeObserver after it is no longer alive throws IllegalStateException, so
      // the removal is skipped in that case.
      if (this.viewTreeObserver.isAlive()) {
         this.viewTreeObserver.removeOnGlobalLayoutListener(this.listener);
      }

   }
}
