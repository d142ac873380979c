/*
 * A single-method interface, so any cancellable job can be stopped through cancel without knowing
 * its type.
 */
package unnamed;

/**
 * Work that can be cancelled.
 */
public interface Cancellable {
    void cancel();
}
