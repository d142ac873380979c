/*
 * Describes a JSON object to kotlinx serialization as a single shared instance. Kind, serial name,
 * nullability, inline flag, element count and annotations are fixed answers. Element index and
 * element descriptor lookups go to a map descriptor from a LinkedHashMapSerializer with string
 * keys and JsonElement values. Element annotation and optionality calls also reach that delegate,
 * but their results are replaced by an empty list and false.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.LinkedHashMapClassDesc;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

import java.util.List;

public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String DESC_NAME = "kotlinx.serialization.json.JsonObject";
    /**
     * Map descriptor with StringSerializer keys and JsonElementSerializer values; it answers index
     * and element-descriptor lookups.
     */
    public final LinkedHashMapClassDesc delegate = (LinkedHashMapClassDesc) new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE).getDescriptor();

    public JsonObjectDescriptor() {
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
        // Two slots, as for any map descriptor: key and value.
        return 2;
    }

    @Override
    public final String getElementName(int i) {
        this.delegate.getClass();
        // Element names are just the decimal index, so the key slot is "0" and the value slot is
        // "1".
        return String.valueOf(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        this.delegate.getElementAnnotations(i);
        // The delegate's answer is discarded; elements never report annotations here.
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
        // Reported as a MAP structure, so encoders treat it as key/value pairs.
        return StructureKind.MAP.INSTANCE;
    }

    @Override
    public final String getSerialName() {
        return DESC_NAME;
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
