package unnamed;

public final class IntSerializer implements CodecDescriptor {
    public static final IntSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        INSTANCE = new IntSerializer();
        // A single shared descriptor under the name "kotlin.Int" serves every use of INSTANCE.
        descriptor = new PrimitiveDescriptor("kotlin.Int", EmptyResult.EMPTY);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return IntSerializer.descriptor;
    }

    @Override
    public final Object deserialize(final ValueDecoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final void serialize(final OutputSink encoder, final Object value) {
        // The value must be a Number; any other type throws ClassCastException.
        encoder.encodeInt(((Number) value).intValue());
    }
}
