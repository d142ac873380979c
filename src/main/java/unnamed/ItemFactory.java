/*
 * A supplier that returns one untyped object for each create call.
 */
package unnamed;

/**
 * Makes an item; of a list of factories the first one is used (SwitchCallable kind 15).
 */
public interface ItemFactory {
    Object create();
}
