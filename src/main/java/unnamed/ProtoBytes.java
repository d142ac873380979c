/*
 * Protobuf helpers: a UTF-8 charset and an empty byte array created once at class load, a null
 * check that passes failures to Preconditions2.throwNullPointer, and a long-to-int hash.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoBytes {
    public static final Charset UTF8;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        androidx.datastore.preferences.protobuf.c decoder = new androidx.datastore.preferences.protobuf.c(EMPTY_BYTES, 0, 0, false);
        // A protocol buffer error from this decoder is rethrown unchecked, which makes class
        // initialization fail.
        try {
            decoder.e(0);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value != null) {
            return;
        }
        Preconditions2.throwNullPointer(message);
    }

    /**
     * XORs the high 32 bits into the low 32 and keeps the low half, so 0x100000005L gives 5 ^ 1 =
     * 4.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }
}
