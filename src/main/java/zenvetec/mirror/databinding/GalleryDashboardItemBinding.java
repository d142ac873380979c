/*
 * Binds a gallery dashboard card. bind finds, in order, the description text, the label3d_image
 * view, two photo image views and a text background view inside the card root. It throws a
 * NullPointerException naming the first one that is missing. Otherwise it stores them with the
 * root cast to CardView.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import k0.h0.a;

import zenvetec.mirror.free.R;

public final class GalleryDashboardItemBinding implements a {
    public final CardView rootView;
    public final TextView descriptionText;
    public final ImageView label3dImage;
    public final AppCompatImageView photoImage;
    public final AppCompatImageView photoImageBelow;
    /**
     * Typed only as View, so a view of any class carrying this id satisfies the lookup.
     */
    public final View textBackground;

    public GalleryDashboardItemBinding(CardView rootView, TextView descriptionText, ImageView label3dImage, AppCompatImageView photoImage, AppCompatImageView photoImageBelow, View textBackground) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.label3dImage = label3dImage;
        this.photoImage = photoImage;
        this.photoImageBelow = photoImageBelow;
        this.textBackground = textBackground;
    }

    /**
     * Each successful lookup moves id forward before the next one, so a failure always reports the
     * earliest absent view in this order.
     */
    public static GalleryDashboardItemBinding bind(View view) {
        int id = R.id.description_text;
        TextView tv = view.findViewById(R.id.description_text);
        if (tv != null) {
            id = R.id.label3d_image;
            ImageView label3d = view.findViewById(R.id.label3d_image);
            if (label3d != null) {
                id = R.id.photo_image;
                AppCompatImageView photo = view.findViewById(R.id.photo_image);
                if (photo != null) {
                    id = R.id.photo_image_below;
                    AppCompatImageView iv = view.findViewById(R.id.photo_image_below);
                    if (iv != null) {
                        id = R.id.text_background;
                        View tb = view.findViewById(R.id.text_background);
                        if (tb != null) {
                            // All five children were found. A root that is not a CardView fails
                            // here with ClassCastException instead of the missing-view exception.
                            return new GalleryDashboardItemBinding((CardView) view,
                                    tv,
                                    label3d,
                                    photo,
                                    iv, tb);
                        }
                    }
                }
            }
        }
        // For example, if description_text, label3d_image and photo_image exist but
        // photo_image_below does not, id is R.id.photo_image_below.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
