/*
 * Iterates an int array from its start and boxes each element as an UnsignedInt. The cursor index
 * moves forward once per next call, and removal is rejected because the collection is read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntArrayIterator implements Iterator, MappedMarker {
    public final int[] array;
    public int index;

    public IntArrayIterator(final int[] array) {
        super();
        // getClass throws a NullPointerException for a null array before it is stored.
        array.getClass();
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return index < array.length;
    }

    @Override
    public final Object next() {
        final int index = this.index;
        if (index >= this.array.length) {
            // Past the end, the exception message is the out-of-range index, e.g. "3" for a
            // three-element array.
            throw new NoSuchElementException(String.valueOf(index));
        }
        this.index = index + 1;
        final int value = this.array[index];
        return new UnsignedInt(value);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
