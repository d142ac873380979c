/*
 * Lazy read-only iterator over a SeedSequence. The first value comes from the seed function and
 * each later value from the next function applied to the previous one, and the first null result
 * ends the sequence.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, ReadOnlyMarker {
    public final SeedSequence sequence;
    /**
     * -2 means not started, -1 means the next value is still to be computed, 0 means finished and
     * 1 means a value is ready.
     */
    public int state;
    public Object nextValue;

    public SequenceIterator(SeedSequence seedSequence) {
        this.sequence = seedSequence;
        this.state = -2;
    }

    public final void computeNext() {
        Object objInvoke;
        int i = this.state;
        SeedSequence seedSequence = this.sequence;
        // For example, with a seed of 1 and a next function of x < 3 ? x + 1 : null, the iterator
        // yields 1, 2, 3 and then stops.
        if (i == -2) {
            objInvoke = seedSequence.seedFunction.invoke();
        } else {
            Function1 function1 = seedSequence.nextFunction;
            Object obj = this.nextValue;
            obj.getClass();
            objInvoke = function1.invoke(obj);
        }
        this.nextValue = objInvoke;
        // A null result ends the iteration, so a null element can never be returned.
        this.state = objInvoke == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state < 0) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state < 0) {
            computeNext();
        }
        // Marking the state -1 makes the following hasNext or next compute a fresh value.
        if (this.state != 0) {
            Object obj = this.nextValue;
            obj.getClass();
            this.state = -1;
            return obj;
        }
        // Called when the sequence is exhausted.
        Preconditions2.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
