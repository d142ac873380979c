/*
 * Static helper that resizes bitmaps by a factor.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapScaler {

    private BitmapScaler() {
    }

    /**
     * The bitmap resized by factor (1.5 turns 1000x500 into 1500x750), filtered. Factor 1 returns
     * the same bitmap.
     */
    public static Bitmap scale(Bitmap bitmap, float factor) {
        if (factor == 1.0f) {
            return bitmap;
        }
        // Each side is rounded and held at no less than 1 pixel, so factor 0.001 on a 300x200
        // bitmap gives 1x1 instead of an invalid 0x0.
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
