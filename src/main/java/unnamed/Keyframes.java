/*
 * Keeps positions in ascending order, each paired with a period in a parallel array, and grows
 * both arrays by one on every insert.
 */
package unnamed;

import java.util.Arrays;

public class Keyframes {
    public double[] scratch;
    public CurveInterpolator interpolator;
    public int currentIndex;
    public float[] periods = new float[0];
    public double[] positions = new double[0];

    /**
     * Relies on positions being sorted and on both arrays having equal length. scratch is replaced
     * with a fresh zeroed array of the new length.
     */
    public final void insertPoint(double pos, float period) {
        int xLength = this.periods.length + 1;
        int imin = Arrays.binarySearch(this.positions, pos);
        // A miss returns -(slot)-1, which is turned back into the slot. Example: positions [0.0,
        // 1.0] with 0.5 inserted gives -2, then slot 1, then [0.0, 0.5, 1.0]. An equal position
        // lands beside its match, so duplicates are kept.
        if (imin < 0) {
            imin = (-imin) - 1;
        }
        this.positions = Arrays.copyOf(this.positions, xLength);
        this.periods = Arrays.copyOf(this.periods, xLength);
        this.scratch = new double[xLength];
        double[] dArr = this.positions;
        // Shifts the tail right by one to open the slot; the element copied in by copyOf at the
        // end is overwritten.
        System.arraycopy(dArr, imin, dArr, imin + 1, (xLength - imin) - 1);
        System.arraycopy(this.periods, imin, this.periods, imin + 1, (xLength - imin) - 1);
        this.positions[imin] = pos;
        this.periods[imin] = period;
    }

    @Override
    public final String toString() {
        return "pos =" + Arrays.toString(this.positions) + " period=" + Arrays.toString(this.periods);
    }
}
