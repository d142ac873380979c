package unnamed;

import ads_mobile_sdk.es3;
import ads_mobile_sdk.rs3;

/**
 * Holds thread context elements together with their saved states so they can be
 * restored later in reverse order.
 */
public final class ThreadContextStack {
    /**
     * Capacity is fixed at construction; size counts how many entries push has filled.
     */
    public final ThreadContext owner;
    public final Object[] values;
    public final ThreadContextElement[] elements;
    public int size;

    /**
     * Constructs a ThreadContextStack with a specified size.
     *
     * @param owner The ThreadContext that owns this stack.
     * @param i     The maximum size of the stack.
     */
    public ThreadContextStack(ThreadContext owner, int i) {
        this.owner = owner;
        values = new Object[i];
        elements = new ThreadContextElement[i];
    }

    /**
     * Pushes an element and its corresponding value onto the stack.
     *
     * @param element The thread context element to be saved.
     * @param value   The value associated with the element.
     */
    public final void push(ThreadContextElement element, es3 value) {
        // No bounds check: pushing past the constructor's capacity throws
        // ArrayIndexOutOfBoundsException.
        int i = size;
        values[i] = value;
        size = i + 1;
        elements[i] = element;
    }

    /**
     * Restores all elements in the stack to their saved values.
     *
     * @param proposedMarker The thread context to restore the values into.
     */
    public final void restoreAll(ThreadContext proposedMarker) {
        ThreadContextElement[] threadContextElementsArr = elements;
        // Walks from the last slot down to the first, so elements are restored in reverse push
        // order.
        for (int i = threadContextElementsArr.length - 1; -1 < i; i--) {
            // Every element must be an rs3, or this cast throws ClassCastException.
            ThreadContextElement element = threadContextElementsArr[i];
            ((rs3) element).restoreThreadContext(proposedMarker, values[i]);
        }
    }
}
