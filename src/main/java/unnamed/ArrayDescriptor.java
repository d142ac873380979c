/*
 * Describes a Kotlin array for serialization, reusing the list-like element descriptor logic under
 * the serial name kotlin.Array.
 */
package unnamed;

public final class ArrayDescriptor extends ListLikeDescriptor {
    @Override
    public final String getSerialName() {
        return "kotlin.Array";
    }

    public ArrayDescriptor(SerialDescriptor elementDescriptor) {
        super(elementDescriptor, null);
    }
}
