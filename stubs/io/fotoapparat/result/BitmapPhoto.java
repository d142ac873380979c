// Stands in for Fotoapparat's io.fotoapparat.result.BitmapPhoto (library not served): a taken picture as a bitmap.
package io.fotoapparat.result;

import android.graphics.Bitmap;

public final class BitmapPhoto {
    public final Bitmap bitmap;
    /**
     * Clockwise degrees the bitmap must be turned to show upright.
     */
    public final int rotationDegrees;

    public BitmapPhoto(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }
}
