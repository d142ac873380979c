/*
 * Binds the last gallery dashboard card, which holds a photo image, a RecyclerView and a text
 * view. bind requires all three in that order, throws a NullPointerException naming the first one
 * missing, and casts the root to CardView. As a ViewBinding, it exposes that root through getRoot.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import zenvetec.mirror.free.R;

public final class GalleryDashboardLastItemBinding implements ViewBinding {
    public final CardView rootView;
    public final AppCompatImageView photoImage;
    public final RecyclerView recyclerView;
    public final TextView text;

    public GalleryDashboardLastItemBinding(CardView rootView, AppCompatImageView photoImage, RecyclerView recyclerView, TextView text) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    /**
     * The lookup order is photo_image, recycler_view, then text; each step runs only if the one
     * before succeeded.
     */
    public static GalleryDashboardLastItemBinding bind(View view) {
        int id = R.id.photo_image;
        AppCompatImageView photo = view.findViewById(R.id.photo_image);
        if (photo != null) {
            id = R.id.recycler_view;
            RecyclerView rv = view.findViewById(R.id.recycler_view);
            if (rv != null) {
                id = R.id.text;
                TextView tv = view.findViewById(R.id.text);
                if (tv != null) {
                    // A root that is not a CardView fails this cast with ClassCastException after
                    // all three lookups succeed.
                    return new GalleryDashboardLastItemBinding((CardView) view, photo, rv, tv);
                }
            }
        }
        // For example, if photo_image is found but recycler_view is not, id holds
        // R.id.recycler_view and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
