// Stands in for Fotoapparat's io.fotoapparat.parameter.Resolution (library not served): a width and height in pixels.
package io.fotoapparat.parameter;

/**
 * A size in pixels, e.g. a camera preview size.
 */
public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The same size turned by 90 degrees: 1920x1080 becomes 1080x1920.
     */
    public Resolution flipDimensions() {
        return new Resolution(height, width);
    }

    public int getArea() {
        return width * height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Resolution)) {
            return false;
        }
        Resolution that = (Resolution) other;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return "Resolution(width=" + width + ", height=" + height + ")";
    }
}
