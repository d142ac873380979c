/*
 * Base for kotlinx.serialization decoders that read every value through one cursor. Each primitive
 * decode throws SerializationException unless a subclass overrides it. Each element-level decode
 * ignores its descriptor and index and calls the matching unkeyed method. beginStructure returns
 * this decoder and endStructure does nothing, so nested structures reuse the same instance and any
 * position tracking is left to the subclass.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class AbstractDecoder implements Decoder, CompositeDecoder {
    public final void throwUnsupportedType() {
        // The message names the Kotlin class of the runtime subclass, so the error shows which
        // decoder lacks the override.
        throw new SerializationException(Reflection.getOrCreateKotlinClass(this.getClass()) + " can't retrieve untyped values");
    }

    @Override
    public boolean decodeNotNullMark() {
        return true;
    }

    @Override
    public boolean decodeBoolean() {
        throwUnsupportedType();
        // Never reached, because throwUnsupportedType always throws; the statement only ends the
        // method without a return value, and each primitive method below uses the same pattern.
        throw null;
    }

    @Override
    public byte decodeByte() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public short decodeShort() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public char decodeChar() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public int decodeInt() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public long decodeLong() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public float decodeFloat() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public double decodeDouble() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public String decodeString() {
        throwUnsupportedType();
        throw null;
    }

    @Override
    public int decodeCollectionSize(SerialDescriptor descriptor) {
        throwUnsupportedType();
        throw null;
    }

    /**
     * Element variants are final, so subclasses change behaviour only through the unkeyed
     * primitives; descriptor and index are dropped, e.g. decodeIntElement(d, 3) is just
     * decodeInt().
     */
    @Override
    public final boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return this.decodeBoolean();
    }

    @Override
    public final byte decodeByteElement(SerialDescriptor descriptor, int index) {
        return this.decodeByte();
    }

    @Override
    public final short decodeShortElement(SerialDescriptor descriptor, int index) {
        return this.decodeShort();
    }

    @Override
    public final char decodeCharElement(SerialDescriptor descriptor, int index) {
        return this.decodeChar();
    }

    @Override
    public final int decodeIntElement(SerialDescriptor descriptor, int index) {
        return this.decodeInt();
    }

    @Override
    public final long decodeLongElement(SerialDescriptor descriptor, int index) {
        return this.decodeLong();
    }

    @Override
    public final float decodeFloatElement(SerialDescriptor descriptor, int index) {
        return this.decodeFloat();
    }

    @Override
    public final double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        return this.decodeDouble();
    }

    @Override
    public final String decodeStringElement(SerialDescriptor descriptor, int index) {
        return this.decodeString();
    }

    /**
     * A nullable deserializer decodes directly and handles null itself. Otherwise
     * decodeNotNullMark decides, and since it defaults to true, null comes back only when a
     * subclass overrides it to return false.
     */
    @Override
    public final Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return deserializer.getDescriptor().isNullable() || this.decodeNotNullMark() ? this.decodeSerializableValue(deserializer) : null;
    }

    /**
     * Looks up the element's own descriptor by index before calling decodeInline, which by default
     * returns this decoder.
     */
    @Override
    public final Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
        return this.decodeInline(descriptor.getElementDescriptor(index));
    }

    /**
     * previousValue is ignored, so a decoded element replaces an earlier value instead of merging
     * with it.
     */
    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return this.decodeSerializableValue(deserializer);
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        return this;
    }

    @Override
    public Object decodeSerializableValue(DeserializationStrategy deserializer) {
        return deserializer.deserialize(this);
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
    }

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return this;
    }

}
