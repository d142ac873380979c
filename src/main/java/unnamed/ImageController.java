/*
 * Turns touches on one ImageView into a two-stage transform. update fits the drawable into the
 * padded content area as baseMatrix, multiplies in zoomMatrix, and sets the product as the view's
 * image matrix. Only the scale and scroll gestures and reset change zoomMatrix. Every change
 * (gesture, layout, scale type, reset) ends in update, so the fit always follows current sizes
 * while the zoom persists. The constructor takes over the view's scale type and touch listener,
 * replacing any touch listener set before.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch zoom and panning of the image in an ImageView. The image is first fitted by the chosen
 * scale type, then the user's zoom and pan are applied on top; imageMatrix maps the image onto
 * the view as shown.
 */
public class ImageController implements View.OnTouchListener {
    public final ImageView imageView;
    /**
     * Rebuilt on every update from baseMatrix and zoomMatrix, so direct edits to it are
     * overwritten.
     */
    public final Matrix imageMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after the fit.
     */
    public final Matrix zoomMatrix = new Matrix();
    /**
     * scaleBy tests this limit before each pinch step.
     */
    public float maxScale = 3.0f;
    /**
     * Run on a long press on the image.
     */
    public View.OnLongClickListener onReleased;
    /**
     * Told every pinch step, before the zoom changes.
     */
    public ScaleListener onRestored;

    /**
     * The fit alone; it is identity until the view has a size and a drawable with a size.
     */
    private final Matrix baseMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public ImageController(ImageView imageView) {
        this.imageView = imageView;
        // MATRIX makes the ImageView draw with the matrix set in update instead of fitting the
        // image itself.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        this.scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        this.gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning only makes sense while zoomed in.
                if (getScale() > 1.0f && !scaleDetector.isInProgress()) {
                    // distanceX and distanceY are the last position minus the current one, so
                    // negating them moves the image with the finger; an active pinch blocks
                    // panning.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    update();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View.OnLongClickListener listener = onReleased;
                if (listener != null) {
                    listener.onLongClick(ImageController.this.imageView);
                }
            }
        });
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A size change alters the content area, so the fit is recomputed; the zoom keeps
                // its values.
                update();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The scale detector sees each event first, so isInProgress is current when onScroll runs.
        // Returning true consumes every touch, so the view's own click handling never runs.
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Fits the image anew with scaleType (CENTER_CROP, CENTER_INSIDE or FIT_CENTER) and keeps the
     * zoom.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    /**
     * Drops the zoom and pan, showing the image as fitted.
     */
    public void reset() {
        this.zoomMatrix.reset();
        update();
    }

    /**
     * The user's zoom factor; 1 when not zoomed.
     */
    public float getScale() {
        this.zoomMatrix.getValues(this.values);
        // zoomMatrix only ever gets uniform scales and translations, so its x scale entry is the
        // zoom factor.
        return this.values[Matrix.MSCALE_X];
    }

    /**
     * Zooms by factor around the focus point, up to maxScale; zooming out stops at the fitted
     * size.
     */
    public void scaleBy(float factor, float focusX, float focusY) {
        // Zooming out is always allowed; the listener hears the factor even when the result below
        // is reset.
        if (getScale() < this.maxScale || factor < 1.0f) {
            ScaleListener listener = this.onRestored;
            if (listener != null) {
                listener.onScaleChanged(factor);
            }
            this.zoomMatrix.postScale(factor, factor, focusX, focusY);
            // Going below the fitted size clears the whole zoom, pan included: at scale 1.2 a
            // factor of 0.5 gives 0.6, so the image snaps back to its fit.
            if (getScale() < 1.0f) {
                this.zoomMatrix.reset();
            }
            update();
        }
    }

    /**
     * Recomputes the fit for the current image and view size and shows the result.
     */
    public void update() {
        Drawable drawable = this.imageView.getDrawable();
        float viewWidth = this.imageView.getWidth() - this.imageView.getPaddingLeft() - this.imageView.getPaddingRight();
        float viewHeight = this.imageView.getHeight() - this.imageView.getPaddingTop() - this.imageView.getPaddingBottom();
        this.baseMatrix.reset();
        // Before layout, or for a drawable without intrinsic size, the fit stays identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float imageWidth = drawable.getIntrinsicWidth();
            float imageHeight = drawable.getIntrinsicHeight();
            float widthRatio = viewWidth / imageWidth;
            float heightRatio = viewHeight / imageHeight;
            if (this.scaleType == ImageView.ScaleType.CENTER_CROP) {
                // Cover: the larger ratio fills both sides and the overflow is centred; view
                // 1000x500 and image 2000x2000 give scale 0.5 and offset (0, -250).
                float scale = Math.max(widthRatio, heightRatio);
                this.baseMatrix.postScale(scale, scale);
                this.baseMatrix.postTranslate((viewWidth - imageWidth * scale) / 2f, (viewHeight - imageHeight * scale) / 2f);
            } else if (this.scaleType == ImageView.ScaleType.CENTER_INSIDE && widthRatio >= 1f && heightRatio >= 1f) {
                // CENTER_INSIDE never enlarges: a small image is only centred.
                this.baseMatrix.postTranslate((viewWidth - imageWidth) / 2f, (viewHeight - imageHeight) / 2f);
            } else {
                // Covers FIT_CENTER, any other type, and CENTER_INSIDE with an image larger than
                // the view. For a view of 1000x500 and an image of 2000x2000, the scale is 0.25
                // and the offset (250, 0).
                this.baseMatrix.setRectToRect(new RectF(0, 0, imageWidth, imageHeight), new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
            }
        }
        this.imageMatrix.set(this.baseMatrix);
        // The zoom comes after the fit, in view space, so gesture focus points and pan distances
        // act on the image where it is shown.
        this.imageMatrix.postConcat(this.zoomMatrix);
        this.imageView.setImageMatrix(this.imageMatrix);
    }
}
