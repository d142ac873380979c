/*
 * Global-layout callback that forwards every layout pass to the detach method of its owning
 * LayoutWatcher, which unfreezes the preview and unregisters this callback.
 */
package zenvetec.mirror.utils;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.g0;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final LayoutWatcher owner;

        @Override
        public final void onGlobalLayout() {
            final LayoutWatcher layoutWatcher = this.owner;
            g0.h(layoutWatcher, "this$0");
            layoutWatcher.detach();
        }

        public LayoutListener(LayoutWatcher watcher) {
            this.owner = watcher;
        }
    }
