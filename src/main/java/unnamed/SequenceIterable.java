/*
 * Turns a suspending generator block into a lazy iterable. Each iterator call creates a new
 * iterator and coroutine, so the block starts over for every iteration.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements ItemSequence {
    public final Function2 sequence;

    public SequenceIterable(Function2 block) {
        this.sequence = block;
    }

    @Override
    public final Iterator iterator() {
        Function2 block = this.sequence;
        SequenceIterator iterator = new SequenceIterator();
        // The iterator is passed as both the block's receiver and its completion, and the created
        // coroutine is stored as its first step to resume.
        iterator.nextStep = CoroutineStarter.createCoroutine(block, iterator, iterator);
        return iterator;
    }
}
