/*
 * Provides a kotlinx.serialization serializer for ints through one shared INSTANCE. Its descriptor
 * names the primitive INT kind under "kotlin.Int", deserialize reads an int from the decoder, and
 * serialize writes one to the encoder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    static {
        INSTANCE = new IntSerializer();
        descriptor = new PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT.INSTANCE);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return IntSerializer.descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // Accepts any Number and narrows it with intValue, e.g. a Long 4294967297 is written as 1.
        encoder.encodeInt(((Number) value).intValue());
    }
}
