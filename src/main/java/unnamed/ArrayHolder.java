/*
 * Wraps one mutable list whose initial capacity, not size, is the given length.
 */
package unnamed;

import java.util.ArrayList;

public class ArrayHolder {
    public final ArrayList items;

    public ArrayHolder(int length) {
        this.items = new ArrayList<Object>(length);
    }
};
