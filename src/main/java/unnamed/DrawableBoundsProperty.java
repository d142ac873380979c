/*
 * Property that exposes a Drawable's top-left corner as a PointF, so setting it moves the drawable
 * without resizing it.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

public final class DrawableBoundsProperty extends Property {
	/**
	 * Scratch rect that both get and set fill through copyBounds, so it must be non-null before
	 * either is called.
	 */
	public Rect bounds;

	public DrawableBoundsProperty(Class clazz, String name) {
		super(clazz, name);
	}

	@Override
	public final Object get(Object obj) {
		Drawable drawable = (Drawable) obj;
		Rect rect = this.bounds;
		drawable.copyBounds(rect);
		return new PointF((float) rect.left, (float) rect.top);
	}

	@Override
	public final void set(Object obj, Object obj2) {
		Drawable drawable = (Drawable) obj;
		PointF pointF = (PointF) obj2;
		Rect rect = this.bounds;
		drawable.copyBounds(rect);
		// offsetTo keeps width and height, and the coordinates are rounded: (10.6, 3.4) puts the
		// corner at (11, 3).
		rect.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
		drawable.setBounds(rect);
	}
}
