package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import m2.a_2;

import zenvetec.mirror.SquareImageView;
import zenvetec.mirror.free.R;

import rc.h0_2;

public final class GalleryItemMrBinding implements a_2 {

    public static GalleryItemMrBinding bind(View rootView) {
        int id = R.id_2.label3d_image;
        missingId: {
            if (((ImageView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.photo_image;
            // photo_image must be a SquareImageView. A plain ImageView there throws
            // ClassCastException instead of this method's NullPointerException.
            if (((SquareImageView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            id = R.id_2.selector;
            if (((ImageView) h0_2.w(id, rootView)) == null) {
                break missingId;
            }

            // The root view must be a FrameLayout
            FrameLayout layout = (FrameLayout) rootView;
            return new GalleryItemMrBinding();
        }

        // The message names label3d_image, photo_image or selector, whichever was checked first
        // and came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
