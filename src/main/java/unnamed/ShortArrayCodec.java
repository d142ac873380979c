/*
 * Serializes short arrays held in ShortArrayHolder objects. sizeOf reports the element count, and
 * writeElements sends elements one by one to per-index element writers. Decoding starts from
 * toBuild or getDefaultInstance and appends each readElement result to a ShortArrayWriter buffer.
 */
package unnamed;

public final class ShortArrayCodec extends ArrayCodecBase {
    public static final ShortArrayCodec INSTANCE;

    static {
        ShortArrayCodec shortArrayCodec = new ShortArrayCodec(ShortElementCodec.INSTANCE);
        INSTANCE = shortArrayCodec;
    }

    public ShortArrayCodec(CodecDescriptor serializer) {
        super(serializer);
    }

    @Override
    public final int sizeOf(Object obj) {
        short[] values = ((ShortArrayHolder) obj).values;
        return values.length;
    }

    @Override
    public final void readElement(ProtoReader decoder, int index, Object builder) {
        ShortArrayWriter writer = (ShortArrayWriter) builder;
        short decoded = decoder.inlineElement(this.descriptor, index).readShort();
        // Capacity is ensured before the write so the slot at position exists; position then moves
        // to the next free slot.
        ArrayBuilders.ensureCapacity(writer);
        writer.buffer[writer.position++] = decoded;
    }

    @Override
    public final Object toBuild(Object obj) {
        // Decoding continues from the existing values by wrapping them in a writer.
        short[] loaded = ((ShortArrayHolder) obj).values;
        return new ShortArrayWriter(loaded, null);
    }

    @Override
    public final Object getDefaultInstance() {
        short[] obj = new short[0];
        return new ShortArrayHolder(obj);
    }

    @Override
    public final void writeElements(ProtoWriter encoder, Object obj, int index) {
        short[] values = ((ShortArrayHolder) obj).values;
        // Only the first index elements are written: index acts as a count, so 3 writes elements
        // 0, 1 and 2.
        for (int i = 0; i < index; i++) {
            OutputSink sink = encoder.elementWriter(this.descriptor, i);
            short value = values[i];
            sink.writeShort(value);
        }
    }
}
