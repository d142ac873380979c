/*
 * A single static helper that pairs registering the listener with requesting insets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Window-insets helpers for views.
 */
public final class ViewInsets {
    private ViewInsets() {
    }

    /**
     * Hands the view's window insets to listener from now on, and asks for them at once so the
     * listener also runs for insets the window already has.
     */
    public static void applyInsets(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        // Without this request, the listener would only run once something else triggers an insets
        // dispatch, missing the insets the window already has.
        ViewCompat.requestApplyInsets(view);
    }
}
