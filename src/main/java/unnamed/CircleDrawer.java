/*
 * Draws a circle of diameter f with the given paint, its bounding square anchored at the canvas
 * origin.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class CircleDrawer implements MarkerShape {
    public static final CircleDrawer INSTANCE = new CircleDrawer();
    /**
     * One static rectangle is reused by every draw call to avoid allocating, so concurrent draws
     * would overwrite each other's bounds.
     */
    public static final RectF bounds = new RectF();

    @Override
    public final void draw(Canvas canvas, Paint paint, float f) {
        RectF rectF = bounds;
        rectF.set(0.0f, 0.0f, f, f);
        canvas.drawOval(rectF, paint);
    }
}
