/*
 * A view that decodes image files from a list one at a time and draws the current bitmap rotated,
 * mirrored and scaled to cover the view. setRecordedFiles replaces the list and loads the first
 * file, loadFile decodes a file while reusing the previous bitmap's memory and requests a redraw,
 * and onDraw builds a matrix from imageRotation and the width and height fields, which
 * getResolution also reports.
 */
package zenvetec.mirror.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import io.fotoapparat.parameter.Resolution;

import java.io.File;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RotatedImageView extends View {
    public int imageRotation;
    public final int getImageRotation() {
        return this.imageRotation;
    }

    public final void setImageRotation(int i) {
        this.imageRotation = i;
    }

    public List recordedFiles = EmptyList.INSTANCE;
    public int width;
    public int height;
    /**
     * -1 means nothing is loaded, so loading index 0 is never skipped as a repeat.
     */
    public int currentIndex = -1;
    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(1);

    public RotatedImageView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RotatedImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public RotatedImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public RotatedImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker configSource) {
        this(context, ((defaultsMask & 2) != 0 ? null : attributeSet), ((defaultsMask & 4) != 0 ? 0 : defStyleAttr));
    }

    public final List<File> getRecordedFiles() {
        return this.recordedFiles;
    }

    public final Resolution getResolution() {
        return new Resolution(this.width, this.height);
    }

    public final void loadFile(int i) {
        // Indices past the list end and the current index are ignored.
        if (i >= this.recordedFiles.size() || this.currentIndex == i) {
            return;
        }
        Bitmap bitmap = this.bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (bitmap != null) {
            // Decoding into the old bitmap's memory avoids a new allocation when the sizes are
            // compatible.
            options.inBitmap = bitmap;
        }
        this.bitmap = BitmapFactory.decodeFile(((File) this.recordedFiles.get(i)).getAbsolutePath(), options);
        postInvalidate();
        this.currentIndex = i;
    }

    // Rotates the bitmap upright, centres it and mirrors it horizontally while scaling it to fill the view
    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap.getClass();
            this.matrix.reset();
            int longSide = Math.max(this.width, this.height);
            int shortSide = Math.min(this.width, this.height);
            // Counter-rotates by imageRotation: 90 gives 270, and 0 gives 360 % 360 = 0, which
            // skips the rotation.
            int rotation = (360 - this.imageRotation) % 360;
            if (rotation != 0) {
                // The source is centred on the origin, rotated, then moved so it fills a box of
                // short side by long side.
                this.matrix.postTranslate(-this.width / 2.0f, -this.height / 2.0f);
                this.matrix.postRotate(rotation);
                this.matrix.postTranslate(shortSide / 2.0f, longSide / 2.0f);
            }
            this.matrix.postTranslate((getWidth() - shortSide) / 2.0f, (getHeight() - longSide) / 2.0f);
            // The larger factor makes the image cover the view: a 480x640 source in a 1080x1920
            // view gives max(2.25, 3.0) = 3.
            float scale = Math.max((float) getWidth() / shortSide, (float) getHeight() / longSide);
            // The negative x factor mirrors the image around the view centre.
            this.matrix.postScale(-scale, scale, getWidth() / 2.0f, getHeight() / 2.0f);
            canvas.drawBitmap(bitmap, this.matrix, this.paint);
            return;
        }
        canvas.drawColor(Color.TRANSPARENT);
    }

    public final void setRecordedFiles(List<? extends File> list) {
        list.getClass();
        this.recordedFiles = list;
        // Resetting the index lets loadFile(0) run even if index 0 was current in the old list.
        this.currentIndex = -1;
        loadFile(0);
    }
}
