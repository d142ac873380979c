/*
 * Implements Capability and adds no members or behaviour of its own.
 */
package unnamed;

public final class EmptyImpl implements Capability {}
