/*
 * Pairs the decoded drawable with its sampled flag, both fixed at construction, so callers can
 * tell a resized result from a full-size one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A decoded image, and whether it was decoded smaller or rescaled compared to its source.
 */
public final class DecodedImage {
    public final Drawable drawable;
    public final boolean sampled;

    public DecodedImage(Drawable drawable, boolean sampled) {
        this.drawable = drawable;
        this.sampled = sampled;
    }
}
