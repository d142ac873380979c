/*
 * An immutable width and height pair, where -1 marks a side with no constraint.
 */
package unnamed;

/**
 * The size an image is decoded for, in pixels; UNDEFINED for a side that is not constrained.
 * ORIGINAL means the image's own size.
 */
public final class TargetSize {
    public static final int UNDEFINED = -1;
    /**
     * Both sides are UNDEFINED, so SizeUtils.toPx turns each one into an unbounded limit.
     */
    public static final TargetSize ORIGINAL = new TargetSize(UNDEFINED, UNDEFINED);

    public final int width;
    public final int height;

    public TargetSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
