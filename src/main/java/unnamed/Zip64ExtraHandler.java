/*
 * Handles one extra field of a ZIP central directory entry, given its id and length. The zip64
 * field (id 1) replaces the 32-bit size, compressed size and local header offset with 64-bit
 * values, and the NTFS field (id 10) is passed to a nested reader for timestamps. State shared
 * with the caller lives in the holder objects, which this handler updates in place.
 */
package unnamed;

public final class Zip64ExtraHandler extends BaseLambda implements TwoArgFunction {
    public final BooleanHolder $flags;
    public final LongHolder $localHeaderOffset;
    public final long $minSize;
    public final ObjectHolder $mtime;
    public final ObjectHolder $atime;
    public final ObjectHolder $ctime;
    public final ByteSource $this_readOrSkipEntries;
    public final LongHolder $size;
    public final LongHolder $compressedSize;

    public Zip64ExtraHandler(BooleanHolder flags, long minSize, LongHolder compressedSize, ByteSource source, LongHolder size, LongHolder localHeaderOffset, ObjectHolder mtime, ObjectHolder atime, ObjectHolder ctime) {
        super(2);
        this.$flags = flags;
        this.$minSize = minSize;
        this.$compressedSize = compressedSize;
        this.$this_readOrSkipEntries = source;
        this.$size = size;
        this.$localHeaderOffset = localHeaderOffset;
        this.$mtime = mtime;
        this.$atime = atime;
        this.$ctime = ctime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        long longValue = ((Number) obj2).longValue();
        ByteSource source = this.$this_readOrSkipEntries;
        // Ids other than 1 and 10 fall through without reading anything here.
        if (intValue != 1) {
            if (intValue == 10) {
                // The NTFS field begins with 4 skipped bytes. A 36-byte field skips 4 bytes and
                // passes the other 32 to the nested reader.
                if (longValue < 4) {
                    Failures.fail("bad zip: NTFS extra too short");
                    return null;
                }
                source.skip(4);
                ZipReader.readExtra(source, (int) (longValue - 4), new NtfsExtraHandler(this.$mtime, source, this.$atime, this.$ctime));
            }
        } else if (!this.$flags.value) {
            // The flag marks that a zip64 field was seen, and a second one for the same entry is
            // rejected.
            this.$flags.value = true;
            if (longValue < this.$minSize) {
                Failures.fail("bad zip: zip64 extra too short");
                return null;
            }
            LongHolder size = this.$size;
            long previousSize = size.value;
            long sizeValue = previousSize;
            // Only values stored as 0xFFFFFFFF are replaced, read in order: size, compressed size,
            // then offset. Each replacement consumes 8 little-endian bytes.
            if (previousSize == 4294967295L) {
                sizeValue = source.readLongLe();
            }
            size.value = sizeValue;
            LongHolder compressedSize = this.$compressedSize;
            long compressed = compressedSize.value;
            if (compressed == 4294967295L) {
                compressed = source.readLongLe();
            }
            compressedSize.value = compressed;
            LongHolder localHeaderOffset = this.$localHeaderOffset;
            localHeaderOffset.value = localHeaderOffset.value == 4294967295L ? source.readLongLe() : localHeaderOffset.value;
        } else {
            Failures.fail("bad zip: zip64 extra repeated");
            return null;
        }
        return UnitObject.INSTANCE;
    }
}
