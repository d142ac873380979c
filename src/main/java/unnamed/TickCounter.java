/*
 * A mutable counter holder that a lambda can increment.
 */
package unnamed;

/**
 * Counts the ticks of a posted timer; TaskDispatcher kind 13 adds one per tick.
 */
public class TickCounter {
    public int ticks;
}
