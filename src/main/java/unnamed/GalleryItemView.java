/*
 * Container for the ad row that can outline its content. The border is drawn in dispatchDraw,
 * after the children, so it sits on top of the ad.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The gallery row that holds a native ad's view. With borders on, a thin frame is drawn around
 * the ad so it reads as separate from the pictures.
 */
public final class GalleryItemView extends FrameLayout {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean shouldDrawBorders;

    public GalleryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(0xFF9E9E9E);
        this.borderPaint.setStrokeWidth(IntCodes.convert(1, 1.0f));
        setWillNotDraw(false);
    }

    /**
     * The form with default arguments: mask bit 2 means attrs is null, bit 4 means defStyleAttr is
     * 0.
     */
    public GalleryItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setShouldDrawBorders(boolean shouldDrawBorders) {
        this.shouldDrawBorders = shouldDrawBorders;
        // invalidate makes the border appear or disappear at the next draw.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, then the border over them.
        super.dispatchDraw(canvas);
        if (this.shouldDrawBorders) {
            // A stroke is centred on the rectangle's edges, so insetting by half the width keeps
            // the whole line inside the view. A 2 px stroke draws from 1 to width - 1.
            float half = this.borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, this.borderPaint);
        }
    }
}
