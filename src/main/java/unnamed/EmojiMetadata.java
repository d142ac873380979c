/*
 * Pairs the loaded emoji typeface with its metadata buffer. readMetadata walks the font's
 * big-endian OpenType header to the meta table and returns the emoji data map as a separate
 * little-endian slice.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The emoji font as loaded by FontLoader: its typeface and the emoji metadata block ("Emji" data
 * map of the font's "meta" table) that readMetadata cuts out of the font file.
 */
public final class EmojiMetadata {
    private static final int META_TABLE_TAG = 0x6D657461; // "meta"
    private static final int EMJI_TAG = 0x456D6A69; // "Emji"

    public final Typeface typeface;
    public final ByteBuffer metadata;

    public EmojiMetadata(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    /**
     * Finds the "Emji" data map in the OpenType "meta" table of the font file in fontBuffer and
     * returns it as a buffer of its own; throws IOException when the font has none.
     */
    public static ByteBuffer readMetadata(ByteBuffer fontBuffer) throws IOException {
        // duplicate shares the bytes but has its own position, limit and byte order, so the
        // caller's buffer keeps its position and order.
        ByteBuffer font = fontBuffer.duplicate();
        font.order(ByteOrder.BIG_ENDIAN);
        // Offset table: sfntVersion (4), numTables (2), searchRange, entrySelector, rangeShift.
        font.position(4);
        int numTables = font.getShort() & 0xFFFF;
        // A count above 100 is taken to mean the buffer is not a font, and it is rejected.
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips searchRange, entrySelector and rangeShift, 2 bytes each, to reach the first table
        // record.
        font.position(font.position() + 6);
        long metaOffset = -1;
        // Table records: tag, checksum, offset, length (4 bytes each).
        for (int i = 0; i < numTables; i++) {
            int tag = font.getInt();
            font.getInt();
            // Offsets are unsigned 32-bit values, so the mask keeps values above 2^31 positive.
            long offset = font.getInt() & 0xFFFFFFFFL;
            font.getInt();
            if (tag == META_TABLE_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1) {
            // meta table: version, flags, reserved, dataMapsCount, then tag/offset/length maps
            // whose offsets count from the start of the table.
            font.position((int) metaOffset + 12);
            long mapsCount = font.getInt() & 0xFFFFFFFFL;
            for (long i = 0; i < mapsCount; i++) {
                int tag = font.getInt();
                long dataOffset = font.getInt() & 0xFFFFFFFFL;
                long dataLength = font.getInt() & 0xFFFFFFFFL;
                if (tag == EMJI_TAG) {
                    ByteBuffer data = font.duplicate();
                    // A map offset counts from the table's start: an Emji map at offset 200 in a
                    // table at 1000 covers bytes 1200 onward, for its length.
                    data.position((int) (metaOffset + dataOffset));
                    data.limit((int) (metaOffset + dataOffset + dataLength));
                    // slice makes the map's first byte position 0, and the metadata inside it is
                    // read little-endian.
                    return data.slice().order(ByteOrder.LITTLE_ENDIAN);
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
