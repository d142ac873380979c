/*
 * Holds a single filtering Paint that all decoding shares instead of creating one per draw.
 */
package unnamed;

import android.graphics.Paint;

/**
 * Shared objects of the image decoding.
 */
public final class DecodeDefaults {
    /**
     * Draws a flipped or rotated bitmap with filtering.
     */
    public static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private DecodeDefaults() {
    }
}
