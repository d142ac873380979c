/*
 * View binding for a layout whose root is a CameraSurfaceView holding a FocusView. bind casts the
 * root and looks up focus_view, and it either returns a binding or throws with the missing view's
 * resource name.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import io.fotoapparat.view.CameraSurfaceView;
import io.fotoapparat.view.FocusView;

import zenvetec.mirror.free.R;

public final class IncludeCameraSurfaceViewBinding implements ViewBinding {
    private final CameraSurfaceView rootView;

    public final FocusView focusView;

    public IncludeCameraSurfaceViewBinding(CameraSurfaceView rootView,
            CameraSurfaceView cameraView, FocusView focusView) {
        this.rootView = rootView;
        this.focusView = focusView;
    }

    @Override
    public CameraSurfaceView getRoot() {
        return rootView;
    }

    public static IncludeCameraSurfaceViewBinding bind(View rootView) {
        // A root of any other type throws ClassCastException here, before the lookup runs.
        CameraSurfaceView cameraSurfaceView = (CameraSurfaceView) rootView;
        int id;
        missingId:
        {
            id = R.id.focus_view;
            FocusView focusView = (FocusView) rootView.findViewById(id);
            if (focusView == null) {
                // Breaking out of the labeled block skips the return and falls through to the
                // throw below.
                break missingId;
            }
            return new IncludeCameraSurfaceViewBinding((CameraSurfaceView) rootView, cameraSurfaceView, focusView);
        }
        String missingId = rootView.getResources().getResourceName(R.id.focus_view);
        // The message carries the full resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
