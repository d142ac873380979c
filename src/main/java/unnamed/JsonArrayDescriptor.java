/*
 * Describes a JSON array to kotlinx serialization as a single shared instance. Kind, serial name,
 * nullability, inline flag, element count and annotations are fixed answers. Element index and
 * element descriptor lookups go to a list descriptor taken from an ArrayListSerializer over
 * JsonElementSerializer. Element annotation and optionality calls also reach that delegate, but
 * their results are replaced by an empty list and false.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

import java.util.List;

public final class JsonArrayDescriptor implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();
    public static final String DESCRIPTOR_NAME = "kotlinx.serialization.json.JsonArray";
    /**
     * List descriptor of JsonElement items, used only for index and element-descriptor lookups.
     */
    public final ArrayListClassDesc delegate = (ArrayListClassDesc) new ArrayListSerializer(JsonElementSerializer.INSTANCE).getDescriptor();

    public JsonArrayDescriptor() {
    }

    @Override
    public final boolean isNullable() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        this.delegate.getClass();
        // A list descriptor has one element slot, so this is fixed at 1 whatever the array's
        // length.
        return 1;
    }

    @Override
    public final String getElementName(int i) {
        this.delegate.getClass();
        // Element names are just the decimal index, so index 0 gives "0" and index 12 gives "12".
        return String.valueOf(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        this.delegate.getElementAnnotations(i);
        // Whatever the delegate returns is discarded; elements never report annotations here.
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final List getAnnotations() {
        this.delegate.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialKind getKind() {
        this.delegate.getClass();
        // Reported as a LIST structure, so encoders treat it as a sequence.
        return StructureKind.LIST.INSTANCE;
    }

    @Override
    public final String getSerialName() {
        return DESCRIPTOR_NAME;
    }

    @Override
    public final boolean isElementOptional(int i) {
        this.delegate.isElementOptional(i);
        // Elements are never reported as optional, regardless of the delegate's answer.
        return false;
    }

    @Override
    public final boolean isInline() {
        this.delegate.getClass();
        return false;
    }
}
