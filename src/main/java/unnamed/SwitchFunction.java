/*
 * Builds the two-element descriptor of a kotlinx.serialization polymorphic serializer: a class
 * name string and the payload, whose real serializer is only known at runtime.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Fills in a serial descriptor. Kind 19: the descriptor of a polymorphic serializer, a "type"
 * string element and a contextual "value" element of the serializer's base class.
 */
public final class SwitchFunction implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final Object owner;
    public final int kind;

    public SwitchFunction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        // Assumes owner is the PolymorphicSerializer whose descriptor this builder is filling.
        PolymorphicSerializer serializer = (PolymorphicSerializer) this.owner;
        // Element "type" holds the class discriminator as a plain string descriptor, with no
        // annotations, and it is not optional.
        builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(),
                CollectionsKt.emptyList(), false);
        // Named after the base class's simple name, e.g. base class Shape gives
        // "kotlinx.serialization.Polymorphic<Shape>"; CONTEXTUAL kind with no elements means the
        // serializer for the concrete class is looked up when encoding or decoding.
        SerialDescriptor value = SerialDescriptorsKt.buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">",
                SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE);
        // Added after "type", so "type" is element index 0 and "value" index 1.
        builder.element("value", value, CollectionsKt.emptyList(), false);
        return Unit.INSTANCE;
    }
}
