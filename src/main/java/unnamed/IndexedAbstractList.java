/*
 * Adapts subclasses to java.util.List through two methods: size returns count, and remove(int)
 * returns the element from getItem for that index without removing it.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedAbstractList extends AbstractList implements List, ConfigurableComponent {

    public IndexedAbstractList() {
    }

    public IndexedAbstractList(int i) {
    }

    public abstract Object getItem(int index);

    @Override
    public final Object remove(int i) {
        return this.getItem(i);
    }

    public abstract int count();

    @Override
    public final int size() {
        return this.count();
    }
}
