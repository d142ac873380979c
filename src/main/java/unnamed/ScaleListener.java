package unnamed;

/**
 * Told each time a pinch changes the zoom of a frozen image.
 */
public interface ScaleListener {
    /**
     * value is the factor of this step, e.g. 1.05 while zooming in.
     */
    void onScaleChanged(float value);
}
