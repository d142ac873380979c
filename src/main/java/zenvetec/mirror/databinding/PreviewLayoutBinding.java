/*
 * Checks that an inflated preview layout holds its four required child views, then wraps the root
 * view in a binding. bind looks up each ID through ViewFinder in turn and stops at the first one
 * that is missing. The labelled block then exits to a failure path that names that ID's resource.
 */
package zenvetec.mirror.databinding;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import io.fotoapparat.view.CameraGLSurfaceView;
import io.fotoapparat.view.FocusView;

import zenvetec.mirror.free.R;
import zenvetec.mirror.view.PreviewBorder;

import unnamed.Preconditions2;
import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class PreviewLayoutBinding implements ViewBinding {
  public final View rootView;

  public PreviewLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  public static PreviewLayoutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set again before each lookup, so after a break it still holds the ID that was not
    // found. For example, it is R.id.preview_border if the first two views were present.
    missingId: {
      id = R.id.camera_view;
      CameraGLSurfaceView cameraView = (CameraGLSurfaceView) ViewFinder.find(id, rootView);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.focus_view;
      FocusView focusView = (FocusView) ViewFinder.find(id, rootView);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.preview_border;
      PreviewBorder previewBorder = (PreviewBorder) ViewFinder.find(id, rootView);
      if (previewBorder == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = (PhotoView) ViewFinder.find(id, rootView);
      if (previewImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the found views are not kept, only the root.
      return new PreviewLayoutBinding(rootView);
    }
    Preconditions2.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
