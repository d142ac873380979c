/*
 * Watches the activity's decor view for added children. When a system SplashScreenView is added,
 * it computes system window insets for the splash root view, then removes itself as the decor
 * view's hierarchy listener. Other added views and all removals are ignored.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

public final class SplashScreenHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final Activity activity;

    /**
     * The helper argument is not kept; only the activity is stored, to reach its decor view later.
     */
    public SplashScreenHierarchyListener(SplashScreenController.Android12SplashHelper helper, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            SplashScreenView splashScreenView = (SplashScreenView) child;
            WindowInsets windowInsets = new WindowInsets.Builder().build();
            windowInsets.getClass();
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            View view = splashScreenView.getRootView();
            if (windowInsets == view.computeSystemWindowInsets(windowInsets, rect)) {
                rect.isEmpty();
            }
            // The splash view has been seen once; stop listening.
            ((ViewGroup) this.activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
