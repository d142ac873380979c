package zenvetec.mirror.databinding;

import android.view.View;

import binding.LayoutBinding;

public final class PreferenceCategorySeparatorBinding implements LayoutBinding {
    public static PreferenceCategorySeparatorBinding bind(View rootView) {
        // Any non-null view is accepted; the root type is never checked.
        if (rootView != null) {
            return new PreferenceCategorySeparatorBinding();
        }
        throw new NullPointerException("rootView");
    }
}
