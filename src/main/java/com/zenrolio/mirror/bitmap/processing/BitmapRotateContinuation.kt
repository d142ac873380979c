/*
 * Rotates a bitmap by the given degrees, returning the input unchanged for zero rotation or when
 * creating the rotated copy throws.
 */
package com.zenrolio.mirror.bitmap.processing

import android.graphics.Bitmap
import android.graphics.Matrix

fun rotateBitmap(rotation: Float, bitmap: Bitmap): Bitmap {
    if (rotation == 0f)
        return bitmap
    return runCatching {
            val matrix = Matrix()
            matrix.setRotate(rotation)
            // Filtering is enabled for the rotated pixels.
            val newBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )

            newBitmap

        }.getOrNull() ?: bitmap
}
