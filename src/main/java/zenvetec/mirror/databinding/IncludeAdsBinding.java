package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.LayoutBinding;

public final class IncludeAdsBinding implements LayoutBinding {
    public static IncludeAdsBinding bind(View rootView) {
        // A null root throws with message "rootView"; a non-FrameLayout root throws
        // ClassCastException.
        if (rootView != null) {
            // The root view must be a FrameLayout
            FrameLayout layout = (FrameLayout) rootView;
            return new IncludeAdsBinding();
        }
        throw new NullPointerException("rootView");
    }
}
