/*
 * Serializer for kotlin.UShort values, stored as an inline wrapper around the plain short format
 * so the 16 bits are written and read as a signed short.
 */
package unnamed;

public final class UShortSerializer implements CodecDescriptor {
    public static final UShortSerializer INSTANCE = new UShortSerializer();

    public static final InlineClassDescriptor descriptor = InlineDescriptors.inlinePrimitive(ShortSerializer.INSTANCE, "kotlin.UShort");

    @Override
    public Object deserialize(Decoder decoder) {
        // The inline decoder returns the raw short, which is then wrapped again as the unsigned
        // type.
        short value = decoder.decodeInline(descriptor).decodeShort();
        return new ShortCodecTypes(value);
    }

    @Override
    public void serialize(OutputSink encoder, Object value) {
        ShortCodecTypes unsigned = (ShortCodecTypes) value;
        // Writes the stored bits unchanged; the unsigned meaning lives only in the descriptor
        // name.
        encoder.encodeInline(descriptor).encodeShort(unsigned.data);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
