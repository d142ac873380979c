/*
 * Base for protobuf-style binary writers: static helpers predict the encoded size of varints,
 * tags, length-delimited bytes, strings and lazily held messages, while subclasses implement the
 * abstract writes. The sizes must match what the writes emit, because length prefixes are taken
 * from them. writeLenientString handles strings whose UTF-16 is ill-formed.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.CodedOutputStream$OutOfSpaceException;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CodedWriter extends ByteSink {
    public static final Logger logger = Logger.getLogger(CodedWriter.class.getName());
    public static final boolean unsafeArraysAvailable = UnsafeAccess.hasArrayOperations;
    public InstallCallbackAdapter output;

    /**
     * Takes the memoized bytes first, then the delayed bytes, then the value, and 0 when all three
     * are null. Because the varint length prefix is added, an empty field still takes 1 byte.
     */
    public static int computeMessageSize(LazyField field) {
        int size;
        if (field.memoizedBytes != null) {
            size = field.memoizedBytes.size();
        } else {
            ImmutableBytes delayed = field.delayedBytes;
            if (delayed != null) {
                size = delayed.size();
            } else if (field.value != null) {
                size = ((androidx.datastore.preferences.protobuf.h) field.value).b(null);
            } else {
                size = 0;
            }
        }
        return computeUInt32SizeNoTag(size) + size;
    }

    /**
     * Gives the number of bytes a value takes as a base-128 varint, from its significant bits.
     * Worked: 0 has 32 leading zeros, so (352-288)>>>6 = 1; 127 has 25, so (352-225)>>>6 = 1; 128
     * has 24, so (352-216)>>>6 = 2. A negative int has no leading zeros and gives 352>>>6 = 5.
     */
    public static int computeUInt32SizeNoTag(int value) {
        return (352 - (Integer.numberOfLeadingZeros(value) * 9)) >>> 6;
    }

    /**
     * Uses the same scheme over 64 bits: 0 gives (640-576)>>>6 = 1 byte, and any negative long
     * gives 640>>>6 = 10 bytes.
     */
    public static int computeUInt64SizeNoTag(long value) {
        return (640 - (Long.numberOfLeadingZeros(value) * 9)) >>> 6;
    }

    public static int computeBytesSize(int fieldNumber, ImmutableBytes bytes) {
        int computeTagSize = computeTagSize(fieldNumber);
        int size = bytes.size();
        return computeUInt32SizeNoTag(size) + size + computeTagSize;
    }

    /**
     * The field number is shifted left by three to leave room for the wire type, so field 15 (120)
     * needs 1 byte and field 16 (128) needs 2.
     */
    public static int computeTagSize(int fieldNumber) {
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    /**
     * For ill-formed UTF-16 the length comes from String.getBytes, which substitutes replacement
     * bytes; this matches what writeLenientString emits for the same string.
     */
    public static int computeStringSize(String str) {
        int length;
        try {
            length = Utf8Utils.utf8Length(str);
        } catch (MalformedUtf16Exception malformed) {
            length = str.getBytes(ProtoBytes.UTF8).length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    /**
     * The length and the bytes both come from one getBytes result, so prefix and payload agree. An
     * IndexOutOfBoundsException from a full buffer is rethrown as OutOfSpaceException.
     */
    public final void writeLenientString(String str, MalformedUtf16Exception malformed) throws CodedOutputStream$OutOfSpaceException {
        logger.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", malformed);
        byte[] bytes = str.getBytes(ProtoBytes.UTF8);
        try {
            writeUInt32NoTag(bytes.length);
            writeBytes(bytes, 0, bytes.length);
        } catch (IndexOutOfBoundsException e) {
            throw new CodedOutputStream$OutOfSpaceException(e);
        }
    }

    public abstract void writeBoolField(int fieldNumber, boolean value);

    public abstract void writeByteArrayField(int fieldNumber, byte[] value);

    public abstract void writeByteStringField(int fieldNumber, ImmutableBytes value);

    public abstract void writeByteStringNoTag(ImmutableBytes value);

    public abstract void writeByteNoTag(byte value);

    public abstract void writeBytesField(int fieldNumber, ImmutableBytes value);

    public abstract void writeTag(int fieldNumber, int wireType);

    public abstract void writeFixed32Field(int fieldNumber, int value);

    public abstract void writeFixed32NoTag(int value);

    public abstract void writeFixed64Field(int fieldNumber, long value);

    public abstract void writeFixed64NoTag(long value);

    public abstract void writeGroupField(int fieldNumber, ProtoBuilderFactory message);

    public abstract void writeInt32Field(int fieldNumber, int value);

    public abstract void writeInt32NoTag(int value);

    public abstract void writeMessageField(int fieldNumber, ProtoBuilderFactory message, MessageWriter writer);

    public abstract void writeMessageNoTag(ProtoBuilderFactory message);

    public abstract void writeStringField(int fieldNumber, String value);

    public abstract void writeStringNoTag(String value);

    public abstract void writeUInt32NoTag(int value);

    public abstract void writeUInt64NoTag(long value);

    public abstract void writeUInt32Field(int fieldNumber, int value);

    public abstract void writeUInt64Field(int fieldNumber, long value);
}
