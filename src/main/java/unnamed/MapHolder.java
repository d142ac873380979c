/*
 * Holds a single mutable HashMap, created empty with the instance.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.HashMap;

public class MapHolder {
    public final HashMap map;

    public MapHolder() {
        new SparseIntArray();
        this.map = new HashMap();
    }
}
