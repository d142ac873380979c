/*
 * Wraps a separator view that has no required children, so binding only checks the root for null.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PreferenceCategorySeparatorBinding implements ViewBinding {
    private final View rootView;

    private PreferenceCategorySeparatorBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Any view type is accepted here, because no cast or child lookup is made.
     */
    public static PreferenceCategorySeparatorBinding bind(View rootView) {
        if (rootView != null) {
            return new PreferenceCategorySeparatorBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }
}
