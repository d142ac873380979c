/*
 * Binds a scrollable layout with a close button, an image and three text views. bind looks each
 * one up by id in a fixed order and throws naming the first that is absent; otherwise it stores
 * them with the root cast to ScrollView. Its ids and fields match those of
 * CompareComingSoonBinding.
 */
package zenvetec.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import k0.h0.a;

import zenvetec.mirror.free.R;

public final class ProgressComingSoonBinding implements a {
    public final ScrollView rootView;
    public final ImageView closeButton;
    public final ImageView image;
    public final TextView text1;
    public final TextView text2;
    public final TextView title;

    public ProgressComingSoonBinding(ScrollView rootView, ImageView closeButton, ImageView image, TextView text1, TextView text2, TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
        this.title = title;
    }

    /**
     * The lookup order is close_button, image, text1, text2, title. Once one lookup returns null,
     * the later ones never run.
     */
    public static ProgressComingSoonBinding bind(View view) {
        int id = R.id.close_button;
        ImageView closeButton = view.findViewById(R.id.close_button);
        if (closeButton != null) {
            id = R.id.image;
            ImageView image = view.findViewById(R.id.image);
            if (image != null) {
                id = R.id.text1;
                TextView text1 = view.findViewById(R.id.text1);
                if (text1 != null) {
                    id = R.id.text2;
                    TextView text2 = view.findViewById(R.id.text2);
                    if (text2 != null) {
                        id = R.id.title;
                        TextView title = view.findViewById(R.id.title);
                        if (title != null) {
                            // All five lookups have succeeded. A root of any class other than
                            // ScrollView now fails with ClassCastException.
                            return new ProgressComingSoonBinding((ScrollView) view,
                                    closeButton, image, text1, text2, title);
                        }
                    }
                }
            }
        }
        // For example, if every view but title is present, id was last set to R.id.title, so the
        // message names title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
