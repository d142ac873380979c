/*
 * Coroutine context element carrying a name. Every instance shares the single Key, so a context
 * holds at most one name. Equality and the hash depend only on the name.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoroutineNameElement extends AbstractCoroutineContextElement {
    public static final Key2 Key = new Key2(null);
    public final String name;

    public CoroutineNameElement(String str) {
        super(Key);
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        // Renders as CoroutineName(name), for example CoroutineName(io).
        return IntCodes.appendClosing(new StringBuilder("CoroutineName("), this.name, ')');
    }

    public static final class Key2 implements CoroutineContext.Key<CoroutineNameElement> {
        public Key2(DefaultConstructorMarker config) {}
    }

    /**
     * Two elements are equal when their names match, whatever their identity.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineNameElement)) {
            return false;
        }
        CoroutineNameElement other = (CoroutineNameElement) obj;
        if (!CoroutineUtils2.areEqual(this.name, other.name)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.name.hashCode();
    }
}
