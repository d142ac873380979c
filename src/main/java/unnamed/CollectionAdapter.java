/*
 * Adapter that treats each value as a java.util.Collection and answers AbstractAdapter's iteration
 * and size queries from it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionAdapter extends AbstractAdapter {
    public CollectionAdapter(CodecDescriptor codecDescriptor) {
        // The descriptor's null check runs only after the super constructor has already received
        // it.
        super(codecDescriptor, null);
        codecDescriptor.getClass();
    }

    @Override
    public final Iterator iteratorOf(Object obj) {
        // The cast throws ClassCastException for a non-Collection value, and getClass then rejects
        // null with NullPointerException.
        Collection collection = (Collection) obj;
        collection.getClass();
        return collection.iterator();
    }

    @Override
    public final int sizeOf(Object obj) {
        Collection collection = (Collection) obj;
        collection.getClass();
        return collection.size();
    }
}
