/*
 * Immutable four-sided inset value with value equality, convertible to and from
 * android.graphics.Insets. The of factory returns the shared EMPTY instance when all sides are
 * zero, so zero insets need no new allocation.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat {

    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);


    public final int left;


    public final int top;


    public final int right;


    public final int bottom;

    public InsetsCompat(
            int left, int top, int right, int bottom
    ) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    /**
     * of(0, 0, 0, 0) returns EMPTY itself, while of(0, 4, 0, 0) builds a new instance.
     */
    public static InsetsCompat of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return InsetsCompat.EMPTY;
        }
        return new InsetsCompat(left, top, right, bottom);
    }


    /**
     * Goes through of, so platform zero insets also map to EMPTY.
     */
    public static InsetsCompat from(Insets insets) {
        return InsetsCompat.of(insets.left, insets.top, insets.right, insets.bottom);
    }


    public Insets toInsets() {
        return Insets.of(this.left, this.top, this.right,
                this.bottom);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so only another InsetsCompat can be equal.
        if (o == null || InsetsCompat.class != o.getClass()) return false;

        InsetsCompat insets = (InsetsCompat) o;
        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        if (top != insets.top) return false;

        return true;
    }


    @Override
    public int hashCode() {
        // For (1, 2, 3, 4) the steps give 1, 33, 1026 and then 31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }


    @Override
    public String toString() {
        return "Insets{" +
                "left=" + this.left +
                ", top=" + this.top +
                ", right=" + this.right +
                ", bottom=" + this.bottom +
                '}';
    }
}
