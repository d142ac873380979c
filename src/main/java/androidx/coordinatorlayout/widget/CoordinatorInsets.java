/*
 * Static bridge with no instances. setWindowInsets forwards to the layout's package-private method
 * and returns that method's result, so callers outside the library can feed insets in the same way
 * as the layout's own listener.
 */
package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

/**
 * Gives window insets to a CoordinatorLayout as its own insets listener does: it keeps them,
 * passes them to the children's behaviors and lays out again. The method it calls is
 * package-private in the library, hence this class in the library's package.
 */
public final class CoordinatorInsets {

    private CoordinatorInsets() {
    }

    public static WindowInsetsCompat setWindowInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        return layout.setWindowInsets(insets);
    }
}
