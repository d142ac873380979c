/*
 * Wraps a gallery item's root after ViewBindings.findChildViewById confirms the 3D label image,
 * the square photo image and the selector image, and the root is cast to FrameLayout. getRoot then
 * returns the same root view that was passed in.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import zenvetec.mirror.SquareImageView;
import zenvetec.mirror.free.R;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemMrBinding implements ViewBinding {
    private final View rootView;

    private GalleryItemMrBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GalleryItemMrBinding bind(View rootView) {
        int id = R.id.label3d_image;
        missingId: {
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.photo_image;
            if (((SquareImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.selector;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            // The root view must be a FrameLayout
            FrameLayout layout = (FrameLayout) rootView;
            return new GalleryItemMrBinding(rootView);
        }

        // Only reached by a break, so id holds the first id not found. For example, if photo_image
        // is absent, selector is never searched and the message names photo_image.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
