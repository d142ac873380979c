/*
 * A one-method callback, invoked when the awaited event has happened.
 */
package unnamed;

/**
 * Something to be told that an awaited event happened. TaggedTask forwards a signal to an
 * executor, where TaskDispatcher kind 20 delivers it.
 */
public interface Signal {
    void signal();
}
