/*
 * Applies pinch-scale steps to an image's zoom matrix around the gesture focus.
 */
package unnamed;

public final class ZoomGestureHandler {

    public final ImageController view;

    public ZoomGestureHandler(final ImageController view) {
        this.view = view;
    }

    public final void scaleBy(float scale, float focusX, float focusY) {
        // Zooming in stops once maxScale is reached, zooming out is always allowed: at max, 1.2 is
        // ignored and 0.8 applied.
        if (view.getScale() < view.maxScale || scale < 1.0f) {
            ScaleListener listener = view.onRestored;
            if (null != listener) {
                ((DispatchingCallback) listener).onScaleChanged(scale);
            }
            view.zoomMatrix.postScale(scale, scale, focusX, focusY);
            view.update();
        }
    }
}
