/*
 * Minimal view binding that only wraps the root view and exposes it through getRoot.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class IncludeCameraViewContainerBinding implements ViewBinding {
    public final View rootView;

    public IncludeCameraViewContainerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludeCameraViewContainerBinding bind(View rootView) {
        // A null root is rejected at once, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeCameraViewContainerBinding(rootView);
    }
}
