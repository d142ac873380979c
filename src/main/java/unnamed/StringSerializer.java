package unnamed;

public final class StringSerializer implements CodecDescriptor {
    public static final StringSerializer INSTANCE = new StringSerializer();
    /**
     * One shared descriptor, named kotlin.String.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.String", StringKind.INSTANCE);
    
    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeString();
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        String value = (String) obj;
        // A null value throws NullPointerException before the encoder is touched.
        value.getClass();
        encoder.encodeString(value);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
