/*
 * Low-level byte and int helpers: comparing byte regions, validating ranges (the exception message
 * carries all three values), reversing byte order, and formatting hex without leading zeros.
 */
package unnamed;

public abstract class ByteUtils {
    public static final int MAGIC_SEED;

    static {
        new SegmentBuffer.Cursor();
        MAGIC_SEED = -1234567890;
    }

    /**
     * Indexes are not checked in advance, so a span running past either array throws
     * ArrayIndexOutOfBoundsException. A count of 0 returns true.
     */
    public static final boolean rangeEquals(byte[] segment, int i, byte[] segment2, int i2, int i3) {
        segment.getClass();
        segment2.getClass();
        for (int i4 = 0; i4 < i3; i4++) {
            if (segment[i4 + i] != segment2[i4 + i2]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        // (j2 | j3) < 0 catches a negative offset or count in one test, because OR keeps either
        // sign bit. Testing j - j2 < j3 avoids the overflow that j2 + j3 could hit. Example: size
        // 10, offset 8, count 3 fails because 10 - 8 = 2 < 3.
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException("size=" + j + " offset=" + j2 + " byteCount=" + j3);
        }
    }

    public static final int reverseBytes(int i) {
        // Example: 0x12345678 becomes 0x78563412. The top byte moves down with >>>, so no sign
        // bits are copied in.
        return ((i & 0xFF) << 24) | ((i & 0xFF000000) >>> 24) | ((i & 0x00FF0000) >>> 8) | ((i & 0x0000FF00) << 8);
    }

    public static final String toHexString(int i) {
        // Zero is special-cased because trimming leading zeros would otherwise leave nothing. For
        // example, 4096 gives the digits 00001000, trimmed to "1000"; a negative value keeps all
        // eight digits, since its top nibble is never zero.
        if (i == 0) {
            return "0";
        }
        char[] digits = HexTable.digits;
        char c2 = digits[(i >> 28) & 15];
        char c3 = digits[(i >> 24) & 15];
        char c4 = digits[(i >> 20) & 15];
        char c5 = digits[(i >> 16) & 15];
        char c6 = digits[(i >> 12) & 15];
        char c7 = digits[(i >> 8) & 15];
        char c8 = digits[(i >> 4) & 15];
        char c9 = digits[i & 15];
        char[] chars = new char[]{c2, c3, c4, c5, c6, c7, c8, c9};
        int i2 = 0;
        // skip leading zero digits
        while (i2 < 8 && chars[i2] == '0') {
            i2++;
        }
        return StringUtils.concatToString(chars, i2, 8);
    }
}
