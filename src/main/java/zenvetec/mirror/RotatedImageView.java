/*
 * Draws one image file from a list, turned by the stored rotation, centered, mirrored horizontally
 * and scaled to cover the view. setResolution and setImageRotation only store values; the drawing
 * matrix is rebuilt in onLayout, so they take effect at the next layout. showImage decodes the
 * chosen file into the previous bitmap's memory and redraws.
 */
package zenvetec.mirror;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import io.fotoapparat.parameter.Resolution;

import java.io.File;
import java.util.List;

public class RotatedImageView extends View {

    private Bitmap bitmap;
    private Matrix matrix;
    private int width, height;

    private List<File> recordedFiles;

    private int imageRotation;
    private int currentIndex = -1;

    public RotatedImageView(Context context) {
        super(context);
    }

    public RotatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RotatedImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getImageRotation() {
        return imageRotation;
    }

    public void setImageRotation(int imageRotation) {
        this.imageRotation = imageRotation;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null && matrix != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    private void updateMatrix() {
        matrix = new Matrix();

        // Upright, portrait-shaped size of the image: 1920x1080 gives 1080 wide by 1920 tall.
        final int flippedWidth = Math.min(width, height);
        final int flippedHeight = Math.max(width, height);

        // The opposite turn of the stored rotation: 90 gives 270, while 0 gives 0 and skips the
        // rotation steps.
        final int adjustedRotation = (360 - imageRotation) % 360;

        // Rotates about the image centre, then shifts so the turned image starts at the origin; a
        // 1920x1080 image at rotation 90 ends up 1080 wide and 1920 tall.
        if (adjustedRotation != 0) {
            matrix.postTranslate(-width / 2f, -height / 2f);
            matrix.postRotate(adjustedRotation);
            matrix.postTranslate(flippedWidth / 2f, flippedHeight / 2f);
        }

        matrix.postTranslate((getWidth() - flippedWidth) / 2f, (getHeight() - flippedHeight) / 2f);

        // Mirror horizontally while scaling to fill the view
        final float scale = Math.max(
                (float) getWidth() / flippedWidth,
                (float) getHeight() / flippedHeight
        );
        // For a 1080x2160 view over a 1080x1920 image, scale is max(1.0, 1.125) = 1.125, so the
        // height fits and the overflowing width is cropped.
        matrix.postScale(-scale, scale, getWidth() / 2f, getHeight() / 2f);

    }

    /**
     * Only replaces the list: unlike setRecordedFiles it keeps currentIndex and the shown bitmap,
     * and does not redraw.
     */
    public void setFiles(List<File> recordedFiles) {
        this.recordedFiles = recordedFiles;
    }

    public void setRecordedFiles(List<File> recordedFiles) {
        this.recordedFiles = recordedFiles;
        // Reset so showImage decodes even when the middle index equals the old one; five files
        // show index 2, and an empty list decodes nothing.
        currentIndex = -1;
        showImage(recordedFiles.size() / 2);
    }

    public List<File> getRecordedFiles() {
        return recordedFiles;
    }

    public Resolution getResolution() {
        return new Resolution(width, height);
    }

    public void showImage(int index) {
        if (recordedFiles != null && index < recordedFiles.size()) {
            if (currentIndex == index) return;

            bitmap = decodeImage(bitmap, index);
            currentIndex = index;

            invalidate();
        }
    }

    private Bitmap decodeImage(Bitmap bitmapToReuse, int index) {
        Bitmap bitmap;
        // The first decode makes a mutable bitmap because Android reuses only mutable bitmaps
        // through inBitmap; later decodes write into it at full size (sample size 1).
        if (bitmapToReuse == null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inMutable = true;
            opts.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(recordedFiles.get(index).getAbsolutePath(), opts);
        } else {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inBitmap = bitmapToReuse;
            opts.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(recordedFiles.get(index).getAbsolutePath(), opts);
        }
        return bitmap;
    }

}
