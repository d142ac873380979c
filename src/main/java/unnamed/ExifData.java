/*
 * An immutable orientation value; NONE, not mirrored and at 0 degrees, stands for an image that
 * needs no correction.
 */
package unnamed;

/**
 * An image's EXIF orientation: whether it is mirrored, and its rotation in degrees.
 */
public final class ExifData {
    public static final ExifData NONE = new ExifData(false, 0);

    public final boolean flipped;
    public final int rotation;

    public ExifData(boolean flipped, int rotation) {
        this.flipped = flipped;
        this.rotation = rotation;
    }
}
