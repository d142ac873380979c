/*
 * Turns one side of a decode target into a pixel bound that scaling can compare.
 */
package unnamed;

/**
 * Size arithmetic of the image decoding.
 */
public final class SizeUtils {
    private SizeUtils() {
    }

    /**
     * The pixel count of one side of a TargetSize. An undefined side is no limit: the smallest
     * value for FILL and the largest for FIT, so the other side decides.
     */
    public static int toPx(int dimension, ScaleMode scale) {
        // Only -1 is special; 0 and any other number are returned unchanged.
        if (dimension != TargetSize.UNDEFINED) {
            return dimension;
        }
        // For example, toPx(-1, FIT) gives 2147483647, while toPx(640, FIT) gives 640.
        return scale == ScaleMode.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
