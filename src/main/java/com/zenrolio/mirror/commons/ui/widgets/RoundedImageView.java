/*
 * Image view that clips its drawing to a rounded rectangle with the same radius on every corner.
 * The radius comes from the first attribute of the styleable, with 4dp as the default, and is
 * stored once at construction. Each onDraw rebuilds the clip path from the current width and
 * height before the image is drawn.
 */
package com.zenrolio.mirror.commons.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Styleables;

public final class RoundedImageView extends AppCompatImageView {
    public final Path clipPath;
    /**
     * Eight values, an x and y radius for each of the four corners, all filled with the same
     * dimension.
     */
    public final float[] cornerRadii;

    @Override
    public final void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float[] radii = this.cornerRadii;
        Path.Direction direction = Path.Direction.CW;
        Path path = this.clipPath;
        // The path is reused across draws, so it is reset first; otherwise rectangles from earlier
        // sizes would pile up.
        path.reset();
        path.addRoundRect(0.0f, 0.0f, width, height, radii, direction);
        // Clipping before super.onDraw means the image is drawn only inside the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public RoundedImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public RoundedImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        float[] radii = new float[8];
        for (int i2 = 0; i2 < 8; i2++) {
            radii[i2] = 0.0f;
        }
        this.cornerRadii = radii;
        this.clipPath = new Path();
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.ROUNDED_IMAGE_VIEW, 0, 0);
        // Unit 1 is dip, so the 4dp default scales with display density, for example 10.5px at a
        // density of 2.625.
        float dimension = typedArray.getDimension(0, TypedValue.applyDimension(1, 4.0f, Resources.getSystem().getDisplayMetrics()));
        int length = this.cornerRadii.length;
        for (int i3 = 0; i3 < length; i3++) {
            this.cornerRadii[i3] = dimension;
        }
        typedArray.recycle();
    }

    public /* synthetic */ RoundedImageView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Mask bit 4 makes defStyleAttr 0.
        this(context, attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
