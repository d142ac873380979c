/*
 * Subclass of Base that adds no members of its own.
 */
package unnamed;

public class EmptyBase extends Base {}
