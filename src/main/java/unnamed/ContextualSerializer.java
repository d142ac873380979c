/*
 * Serializes values of a class whose serializer is chosen at run time. Both serialize and
 * deserialize ask the coder's registry for a contextual serializer for the class and its
 * type-argument serializers. If none is found they use the fallback given at construction, and
 * they report serializer-not-found when neither exists. The descriptor is a contextual-kind
 * descriptor wrapped together with the class.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ContextualSerializer implements CodecDescriptor {

    public final ClassRef kClass;
    public final CodecDescriptor fallbackSerializer;
    public final List typeArgumentsSerializers;
    public final ContextAwareDescriptor descriptor;

    /**
     * Without a fallback or type-argument serializers, only the registry can supply a serializer.
     */
    public ContextualSerializer(ClassRef kClass) {
        this(kClass, null, SerializerDefaults.noSerializers);
    }

    public ContextualSerializer(ClassRef serializableClass,
                                CodecDescriptor fallbackSerializer,
                                CodecDescriptor[] typeArgumentsSerializers) {
        // Both getClass calls reject null arguments with a NullPointerException before any field
        // is assigned.
        serializableClass.getClass();
        typeArgumentsSerializers.getClass();
        this.kClass = serializableClass;
        this.fallbackSerializer = fallbackSerializer;
        // Arrays.asList gives a fixed-size list backed by the passed array.
        List list = Arrays.asList(typeArgumentsSerializers);
        list.getClass();
        this.typeArgumentsSerializers = list;
        // The descriptor uses the fixed contextual serial name and no element descriptors;
        // FunctionDispatcher type 5 receives this serializer.
        BuiltDescriptor baseDescriptor = DescriptorBuilders.buildSerialDescriptor("kotlinx.serialization.ContextualSerializer", ContextualKind.INSTANCE, new TypeDescriptor[0], new FunctionDispatcher(this, 5));
        this.descriptor = new ContextAwareDescriptor(baseDescriptor, serializableClass);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        SerializersRegistry serialModule = decoder.getRegistry();
        List serializers = this.typeArgumentsSerializers;
        ClassRef serializableClass = this.kClass;
        CodecDescriptor serializer = serialModule.getContextual(serializableClass, serializers);
        // The fallback is used only when the registry returns null, so a registered contextual
        // serializer always takes priority.
        if (serializer == null && (serializer = fallbackSerializer) == null) {
            SerializationErrors.serializerNotFound(serializableClass);
            // If serializerNotFound returns instead of throwing, throw null still ends the call
            // with a NullPointerException.
            throw null;
        }
        return decoder.decodeWith(serializer);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(OutputSink encoder, Object value) {
        // A null value fails here with a NullPointerException before any lookup.
        value.getClass();
        SerializersRegistry serialModule = encoder.getRegistry();
        List serializers = this.typeArgumentsSerializers;
        ClassRef serializableClass = this.kClass;
        CodecDescriptor serializer = serialModule.getContextual(serializableClass, serializers);
        if (serializer == null
                && (serializer = fallbackSerializer) == null) {
            SerializationErrors.serializerNotFound(serializableClass);
            throw null;
        }

        encoder.encodeWith(serializer, value);
    }
}
