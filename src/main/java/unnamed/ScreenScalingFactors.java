/*
 * Immutable pair of pixel and text-pixel scaling factors, compared by value.
 */
package unnamed;

public final class ScreenScalingFactors {
    public final float pixelScalingFactor;
    public final float textPixelScalingFactor;

    public ScreenScalingFactors(float pixelScalingFactor, float textPixelScalingFactor) {
        this.pixelScalingFactor = pixelScalingFactor;
        this.textPixelScalingFactor = textPixelScalingFactor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof ScreenScalingFactors) {
            ScreenScalingFactors results = (ScreenScalingFactors) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            if (Float.compare(this.pixelScalingFactor, results.pixelScalingFactor) == 0 &&
                    Float.compare(this.textPixelScalingFactor, results.textPixelScalingFactor) == 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode draws the same distinctions as Float.compare, so equal objects hash
        // alike; the factor 31 mixes the two fields.
        int result = Float.hashCode(pixelScalingFactor);
        result = 31 * result + Float.hashCode(textPixelScalingFactor);
        return result;
    }

    @Override
    public final String toString() {
        return "ScreenScalingFactors(pixelScalingFactor=" + pixelScalingFactor + ", textPixelScalingFactor=" + textPixelScalingFactor + ")";
    }
}
