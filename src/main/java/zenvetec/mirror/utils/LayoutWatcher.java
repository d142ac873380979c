/*
 * Ties a preview freeze listener to the ViewTreeObserver of a view and owns the LayoutListener
 * that triggers detach. detach asks the preview to unfreeze, then removes the listener from the
 * observer that was captured at construction.
 */
package zenvetec.mirror.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.g0;

import zenvetec.mirror.view.custom.Preview;

public final class LayoutWatcher {
        public final ViewTreeObserver viewTreeObserver;
        public final Preview.FreezeListener preview;
        public final ViewTreeObserver.OnGlobalLayoutListener listener;

        public LayoutWatcher(View view, Preview.FreezeListener preview) {
            g0.h(view, "view");

            this.preview = preview;
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            g0.g(viewTreeObserver, "view.viewTreeObserver");
            this.viewTreeObserver = viewTreeObserver;
            this.listener = new LayoutListener(this);
        }

        public final void detach() {
            if (this.preview != null) {
                this.preview.onUnfreezeRequested();
            }
            // Removing a listener from an observer that is no longer alive throws, so this step is
            // skipped in that case; the unfreeze above still runs.
            if (this.viewTreeObserver.isAlive()) {
                this.viewTreeObserver.removeOnGlobalLayoutListener(this.listener);
            }
        }
    }
