/*
 * Serializes double arrays one element at a time. Decoding appends into a DoubleArrayBuilder,
 * which may start from an existing array. Encoding writes the first size entries, each with its
 * index.
 */
package unnamed;

public final class DoubleArraySerializer extends ArrayCodecBase {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(
            DoubleSerializer.INSTANCE);

    @Override
    public final Object empty() {
        // A new empty array is returned for each call.
        return new double[0];
    }

    @Override
    public final void readElement(ProtoReader decoder, int index, Object builder) {
        DoubleArrayBuilder arrayBuilder = (DoubleArrayBuilder) builder;
        arrayBuilder.getClass();
        double value = decoder.decodeDoubleElement(descriptor, index);
        // Capacity is ensured before the write because the buffer is written at position, which
        // then moves forward by one.
        ArrayBuilders.ensureCapacity(arrayBuilder);
        arrayBuilder.buffer[arrayBuilder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        double[] doubles = (double[]) array;
        doubles.getClass();
        // The existing values seed the builder, so decoded elements are appended after them.
        return new DoubleArrayBuilder(doubles);
    }

    @Override
    public final int collectionSize(Object array) {
        double[] doubles = (double[]) array;
        doubles.getClass();
        return doubles.length;
    }

    @Override
    public final void writeContent(ProtoWriter encoder, Object content, int size) {
        double[] doubles = (double[]) content;

        // Writes indices 0 to size minus 1; a size larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.encodeDoubleElement(descriptor, i, doubles[i]);
        }

    }

    public DoubleArraySerializer(CodecDescriptor elementSerializer) {
        super(elementSerializer);
    }
}
