/*
 * Represents a 128-bit UUID as two longs, high half then low half. Ordering treats each half as
 * unsigned, equality and hashing use both halves, and toString writes the 36-character hyphenated
 * hex form.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
    public static final Companion Companion = new Companion(null);
    public static final Uuid NIL_UUID = new Uuid(0L, 0L);
    public final long mostSigBits;
    public final long leastSigBits;

    public Uuid(final long mostSigBits, final long leastSigBits) {
        super();
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    /**
     * The extra argument is ignored.
     */
    public Uuid(final long mostSigBits, final long leastSigBits, final ConfigSource configSource) {
        this(mostSigBits, leastSigBits);
    }

    @Override
    public final int compareTo(final Object o) {
        final Uuid o2 = (Uuid)o;
        o2.getClass();
        final long mostSigBits = this.mostSigBits;
        final long mostSigBits2 = o2.mostSigBits;
        // The high half decides the order unless the two are equal, and then the low half breaks
        // the tie.
        if (mostSigBits != mostSigBits2) {
            final UnsignedLongCompanion companion = UnsignedLong.Companion;
            // XOR with Long.MIN_VALUE flips the sign bit, so a signed compare gives unsigned
            // order; a half with its top bit set, which is negative as a signed long, sorts after
            // any half without it.
            return Long.compare(mostSigBits ^ Long.MIN_VALUE, mostSigBits2 ^ Long.MIN_VALUE);
        }
        final UnsignedLongCompanion companion2 = UnsignedLong.Companion;
        final long leastSigBits = this.leastSigBits;
        final long leastSigBits2 = o2.leastSigBits;
        return Long.compare(leastSigBits ^ Long.MIN_VALUE, leastSigBits2 ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Uuid)) {
            return false;
        }
        final Uuid uuid = (Uuid)o;
        return this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits;
    }

    @Override
    public final int hashCode() {
        // XOR folds both halves before Long's hashCode, so UUIDs with swapped halves share a hash.
        return Long.valueOf(this.mostSigBits ^ this.leastSigBits).hashCode();
    }

    @Override
    public final String toString() {
        // A 36-byte buffer holds 32 hex digits plus separator bytes at indexes 8, 13, 18 and 23,
        // which form 8-4-4-4-12 groups; the high half fills the first three groups and the low
        // half the last two.
        final byte[] array = new byte[36];
        UuidHex.writeHex(this.mostSigBits, 0, 0, 4, array);
        array[8] = 45;
        UuidHex.writeHex(this.mostSigBits, 9, 4, 6, array);
        array[13] = 45;
        UuidHex.writeHex(this.mostSigBits, 14, 6, 8, array);
        array[18] = 45;
        UuidHex.writeHex(this.leastSigBits, 19, 0, 2, array);
        array[23] = 45;
        UuidHex.writeHex(this.leastSigBits, 24, 2, 8, array);
        // Decoded as ASCII, which maps each byte to exactly one character.
        return new String(array, TextCharsets.ASCII);
    }

    public static final class Companion {
        public Companion(final ConfigSource configSource) {
        }
    }
}
