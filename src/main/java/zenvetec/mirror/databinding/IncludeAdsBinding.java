/*
 * Wraps an ads container whose root must be a FrameLayout, and hands that same view back through
 * getRoot.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludeAdsBinding implements ViewBinding {
    private final View rootView;

    private IncludeAdsBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null root is rejected at once, while a non-null root that is not a FrameLayout fails the
     * cast with ClassCastException.
     */
    public static IncludeAdsBinding bind(View rootView) {
        if (rootView != null) {
            // The root view must be a FrameLayout
            FrameLayout layout = (FrameLayout) rootView;
            return new IncludeAdsBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }
}
