/*
 * View binding for a layout whose root is a CameraTextureView containing a FocusView. bind casts
 * the root, finds focus_view beneath it, and returns a binding. If focus_view is absent, it throws
 * NullPointerException naming that resource.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import io.fotoapparat.view.CameraTextureView;
import io.fotoapparat.view.FocusView;

import zenvetec.mirror.free.R;

public final class IncludeCameraTextureViewBinding implements ViewBinding {
    private final CameraTextureView rootView;

    public final FocusView focusView;

    public IncludeCameraTextureViewBinding(CameraTextureView rootView,
            CameraTextureView cameraView, FocusView focusView) {
        this.rootView = rootView;
        this.focusView = focusView;
    }

    @Override
    public CameraTextureView getRoot() {
        return rootView;
    }

    public static IncludeCameraTextureViewBinding bind(View rootView) {
        // A root that is not a CameraTextureView fails here with ClassCastException.
        CameraTextureView cameraTextureView = (CameraTextureView) rootView;
        int id;
        missingId:
        {
            id = R.id.focus_view;
            FocusView focusView = (FocusView) rootView.findViewById(id);
            if (focusView == null) {
                // Leaving the labeled block bypasses the return, so control reaches the throw.
                break missingId;
            }
            return new IncludeCameraTextureViewBinding((CameraTextureView) rootView,
                    cameraTextureView, focusView);
        }
        String missingId = rootView.getResources().getResourceName(R.id.focus_view);
        // The full resource name of the missing view ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
