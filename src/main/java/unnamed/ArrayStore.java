/*
 * Cache with a clear callback that resets its sparse item array. When the array's size is zero or
 * less, the callback sets the size to zero; otherwise it reads the first value's class and calls
 * Preconditions2.throwCastFailure.
 */
package unnamed;

public class ArrayStore extends CloseableCache {
    public static final ArrayStoreFactory EMPTY_SENTINEL = new ArrayStoreFactory();

    public final SparseItemArray items = new SparseItemArray();

    @Override
    public final void onCleared() {
        SparseItemArray items = this.items;
        int i = items.size;
        if (i <= 0) {
            Object[] objArr = items.values;
            for (int i2 = 0; i2 < i; i2++) {
                objArr[i2] = null;
            }
            items.size = 0;
            return;
        }
        items.values[0].getClass();
        Preconditions2.throwCastFailure();
    }
}
