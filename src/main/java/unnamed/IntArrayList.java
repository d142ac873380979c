/*
 * Growable int buffer: size is the logical length, values may be longer, and getValue snapshots
 * the first size ints.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList extends IntCounter {
    public int[] values;
    public int size;

    public IntArrayList(int[] values, ConfigSource configSource) {
        values.getClass();
        this.values = values;
        this.size = values.length;
        // Ensures room for at least 10 ints while size stays at the input's length.
        setCount(10);
    }

    @Override // unnamed.IntCounter
    public final int getCount() {
        return this.size;
    }

    @Override // unnamed.IntCounter
    public final void setCount(int min) {
        int[] iArr = this.values;
        if (iArr.length < min) {
            // Grows to the larger of min and double the length: length 4 with min 5 gives 8, and
            // length 0 gives min.
            int length = iArr.length * 2;
            if (min < length) {
                min = length;
            }
            this.values = Arrays.copyOf(iArr, min);
        }
    }

    @Override // unnamed.IntCounter
    public final Object getValue() {
        // Copied, so later writes to values do not change a returned value.
        return new IntArrayValue(Arrays.copyOf(this.values, this.size));
    }
}
