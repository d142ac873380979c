/*
 * Feeds frames to the VideoEncoder base from a list of image files, played forward and then back.
 * The constructor swaps width and height for a 90 or 270 rotation and passes 30 as the base's
 * third argument. frameCount gives the length of the back-and-forth sequence. fillFrame decodes
 * the matching file, rotates and optionally flips it, and writes a full Y plane followed by
 * interleaved U and V samples at quarter resolution.
 */
package zenvetec.mirror.utils.share.encoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import io.fotoapparat.parameter.Resolution;

import java.io.File;
import java.util.List;

public class YuvFrameEncoder extends VideoEncoder {

    /**
     * True only for 90 and 270; 0, 180 and any other value keep width and height in their original
     * order.
     */
    public static boolean isQuarterTurn(int rotation) {
        return rotation == 90 || rotation == 270;
    }

    public final List<File> frameFiles;
    public final int rotation;
    public final boolean mirrored;

    public YuvFrameEncoder(Context context, Resolution size, int rotation, List<File> frameFiles, boolean mirrored) {
        // For example, a 1280x720 size with rotation 90 gives a 720x1280 encoder.
        super(isQuarterTurn(rotation) ? size.height : size.width, isQuarterTurn(rotation) ? size.width : size.height, 30);
        this.rotation = rotation;
        this.frameFiles = frameFiles;
        this.mirrored = mirrored;
    }

    @Override
    public int frameCount() {
        return (((frameFiles.size() - 1) * 2) + 1) * 1; // frames play forward then back: 1 2 3 4 5 4 3 2 1
    }

    @Override
    public void fillFrame(byte[] output, int frameIdx) {
        // Folds the frame index back onto the files. With 5 files the cycle is 9, so frameIdx 6
        // gives fileIdx 6, which becomes 4 - (6 - 4) = 2, the third file; frameIdx 9 wraps to 0.
        int fileIdx = frameIdx % (((frameFiles.size() - 1) * 2) + 1);
        if (fileIdx >= frameFiles.size())
            fileIdx = (frameFiles.size() - 1) - (fileIdx - (frameFiles.size() - 1));
        Bitmap inputImage = null;
        try {
            inputImage = BitmapFactory.decodeFile(frameFiles.get(fileIdx).getAbsolutePath());
            Matrix matrix = new Matrix();
            // postRotate turns clockwise, so rotating by 360 - rotation turns the image back by
            // rotation degrees.
            if (rotation != 0)
                matrix.postRotate(360 - rotation);
            // The x scale is -1 when mirrored is false and 1 when it is true. The pivot is taken
            // from the rotated image's dimensions, whose width and height swap for quarter turns.
            matrix.postScale(mirrored ? 1 : -1, 1, (isQuarterTurn(rotation) ? inputImage.getHeight() : inputImage.getWidth()) / 2.f, (isQuarterTurn(rotation) ? inputImage.getWidth() : inputImage.getHeight()) / 2.f);
            inputImage = Bitmap.createBitmap(inputImage, 0, 0, inputImage.getWidth(), inputImage.getHeight(), matrix, false);
            // getPixels fills argb row by row, one packed ARGB int per pixel, and the loops below
            // read it in the same order.
            int[] argb = new int[inputImage.getWidth() * inputImage.getHeight()];
            inputImage.getPixels(argb, 0, inputImage.getWidth(), 0, 0, inputImage.getWidth(), inputImage.getHeight());
            // Chroma starts right after the width*height luma bytes, so for an even width and
            // height output needs width*height*3/2 bytes.
            int uvIndex = inputImage.getWidth() * inputImage.getHeight();
            int yIndex = 0;
            int R, G, B, Y, U, V;
            int index = 0;
            for (int j = 0; j < inputImage.getHeight(); j++) {
                for (int i = 0; i < inputImage.getWidth(); i++) {
                    R = (argb[index] & 0xff0000) >> 16;
                    G = (argb[index] & 0xff00) >> 8;
                    B = (argb[index] & 0xff);
                    // These are integer studio-range BT.601 coefficients: pure white (255, 255,
                    // 255) gives Y = 235 and U = V = 128.
                    Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                    U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                    V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;
                    // Each value is clamped to 0..255 before the byte cast so that it cannot wrap.
                    output[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                    // One U and V pair is written per 2x2 block, on even rows with an even flat
                    // index; the flat index matches even columns only when the width is even.
                    if (j % 2 == 0 && index % 2 == 0) {
                        output[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
                        output[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                    }
                    index++;
                }
            }
        } catch (Throwable e) {
            // a frame that cannot be decoded or converted is left as it is
            if (inputImage == null)
                return;
        }
        // This point is reached after a full conversion, and also after a failure once a bitmap
        // exists, so the bitmap held at that point is released either way.
        inputImage.recycle();
    }

}
