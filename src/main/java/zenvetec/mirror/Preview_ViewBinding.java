/*
 * Fills Preview's camera view, focus view, preview image and border fields from the given root
 * view, each lookup failing when the id is missing or the view has another type; unbind nulls the
 * same four fields.
 */
package zenvetec.mirror;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.PreviewBorder;

public class Preview_ViewBinding implements Unbinder {
    private Preview target;

    public Preview_ViewBinding(Preview target, View source) {
        this.target = target;

        target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
        target.focusView = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'focusView'", FocusView.class);
        target.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", ImageView.class);
        target.previewBorder = Utils.findRequiredViewAsType(source, R.id.preview_border, "field 'previewBorder'", PreviewBorder.class);
    }

    @Override
    public void unbind() {
        Preview target = this.target;
        // Clearing target first makes any second unbind throw here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraView = null;
        target.focusView = null;
        target.previewImage = null;
        target.previewBorder = null;
    }
}
