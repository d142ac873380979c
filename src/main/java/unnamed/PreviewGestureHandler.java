package unnamed;

/**
 * The touch gesture in progress on the main screen's preview; a pinch step on the frozen image
 * ends it (DispatchingCallback.onScaleChanged).
 */
public class PreviewGestureHandler {
    /**
     * The gesture being recognised; null when none is.
     */
    public Object activeGesture;
}
