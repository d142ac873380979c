/*
 * Thin static wrappers over ViewBindings and ActivityCompat. The three child lookups are identical
 * apart from their names, and all search below rootView. requireViewById instead searches the
 * activity's content and throws rather than returning null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBindings;

/**
 * View lookups used by the generated bindings and the lazy view finders. The id comes first here,
 * unlike in ViewBindings.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Searches the descendants of rootView, not rootView itself. Null when no descendant has the id.
     */
    public static <T extends View> T findChildViewById(int id, View rootView) {
        // The generic return type is unchecked: a view of the wrong type fails with
        // ClassCastException only where the caller assigns it.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Throws IllegalArgumentException when the activity's content has no view with this id.
     */
    public static <T extends View> T requireViewById(Activity activity, int id) {
        return ActivityCompat.requireViewById(activity, id);
    }
}
