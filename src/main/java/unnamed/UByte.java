/*
 * Wraps a byte read as an unsigned value from 0 to 255. Ordering and text use the unsigned value,
 * while equality and hashing use the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UByte implements Comparable {

    public static final ConfigWrapper Companion = new ConfigWrapper(null);

    public final byte data;

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj instanceof UByte) {
            byte other = ((UByte) obj).data;
            result = this.data == other;
        } else {
            result = false;
        }

        return result;
    }

    public UByte(byte data) {
        this.data = data;
    }

    @Override
    public final int compareTo(Object other) {
        // Masking with 0xff turns byte -1 into 255, so it sorts above byte 1.
        return Intrinsics.compare(this.data & 0xff, ((UByte) other).data & 0xff);
    }

    @Override
    public final int hashCode() {
        // Hashes the raw byte, which agrees with equals since both use the same bits.
        return Byte.hashCode(this.data);
    }

    @Override
    public final String toString() {
        // Byte 0x80 prints as 128 rather than -128.
        return String.valueOf(Byte.toUnsignedInt(this.data));
    }
}
