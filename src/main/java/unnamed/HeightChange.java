/*
 * Holds two pixel heights, start and end, without checks; either may be larger, equal or zero.
 */
package unnamed;

/**
 * A change of the animated view's height, in pixels: from the height it had to the one it is to
 * take.
 */
public final class HeightChange {
    public final int fromHeight;
    public final int toHeight;

    public HeightChange(int fromHeight, int toHeight) {
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }
}
