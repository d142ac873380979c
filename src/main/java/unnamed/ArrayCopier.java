/*
 * E.g. copyFrom(bytes, 2, 3) copies bytes[2] through bytes[4].
 */
package unnamed;

/**
 * Copies length bytes of bytes, starting at offset, into a new array.
 */
public interface ArrayCopier {
    byte[] copyFrom(byte[] bytes, int offset, int length);
}
