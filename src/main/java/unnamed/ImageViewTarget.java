/*
 * Adapts an ImageView to DrawableTarget, reading and setting the drawable that the wrapped view
 * shows.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTarget extends DrawableTarget {

    public final ImageView imageView;

    @Override
    public final Drawable getDrawable() {
        return this.imageView.getDrawable();
    }

    @Override
    public final void setDrawable(Drawable drawable) {
        this.imageView.setImageDrawable(drawable);
    }

    /**
     * Equal when it is the same target or another ImageViewTarget whose view Coroutines.areEqual
     * matches. This keeps equals in step with hashCode, which hashes only the view.
     */
    @Override
    public final boolean equals(Object o) {
        boolean didOffloop = true;

        if (this != o) {
            if (o instanceof ImageViewTarget) {
                if (Coroutines.areEqual(this.imageView, ((ImageViewTarget) o).imageView)) {
                    return didOffloop;
                }
            }

            didOffloop = false;
        }
        return didOffloop;
    }

    @Override
    public final int hashCode() {
        return this.imageView.hashCode();
    }

    public ImageViewTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }
}
