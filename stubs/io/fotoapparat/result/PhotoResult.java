// Stands in for Fotoapparat's io.fotoapparat.result.PhotoResult (library not served): the outcome of takePicture().
package io.fotoapparat.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.functions.Function1;

/**
 * The JPEG bytes of a taken picture, with the rotation that makes them upright.
 */
public final class PhotoResult {
    private final PendingResult<byte[]> jpeg;
    private final int rotationDegrees;

    public PhotoResult(PendingResult<byte[]> jpeg, int rotationDegrees) {
        this.jpeg = jpeg;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Decodes the JPEG. Bytes that do not decode give a failed result, so whenAvailable callbacks
     * get null.
     */
    public PendingResult<BitmapPhoto> toBitmap() {
        return jpeg.transform(new Function1<byte[], BitmapPhoto>() {
            @Override
            public BitmapPhoto invoke(byte[] bytes) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap == null) {
                    throw new IllegalStateException("Picture could not be decoded (" + bytes.length + " bytes)");
                }
                return new BitmapPhoto(bitmap, rotationDegrees);
            }
        });
    }
}
