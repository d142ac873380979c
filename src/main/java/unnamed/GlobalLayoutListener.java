/*
 * Calls the observer's hide on every global layout pass of the tree it is registered on; it never
 * removes itself.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * Waits for the next layout pass of the observed view, then lets its GlobalLayoutObserver report
 * the frozen frame.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GlobalLayoutObserver observer;

    public GlobalLayoutListener(GlobalLayoutObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        this.observer.hide();
    }
}
