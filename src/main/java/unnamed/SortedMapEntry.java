/*
 * Mutable entry for SortedArrayMap. Entries order by key through compareTo. equals and hashCode
 * follow the Map.Entry contract, so an entry equals any entry with an equal key and value.
 * setValue calls the map's checkMutable before writing.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SortedArrayMap map;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SortedArrayMap map2, Comparable comparable, Object obj) {
        this.map = map2;
        this.key = comparable;
        this.value = obj;
    }

    public SortedMapEntry(SortedArrayMap map2, Map.Entry entry) {
        // The key is cast to Comparable, so copying an entry whose key is not Comparable throws
        // ClassCastException.
        this(map2, (Comparable) entry.getKey(), entry.getValue());
    }

    public final Comparable getComparableKey() {
        return this.key;
    }

    @Override
    public final int compareTo(Object obj) {
        // Natural key order. It throws NullPointerException for a null key and ClassCastException
        // when obj is not a SortedMapEntry.
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Map.Entry can be equal, not only a SortedMapEntry; null keys and values match only
        // null.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable k = this.key;
        Object value2 = entry.getKey();
        if (k != null ? !k.equals(value2) : value2 != null) {
            return false;
        }
        Object obj2 = this.value;
        Object value3 = entry.getValue();
        return obj2 == null ? value3 == null : obj2.equals(value3);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int i;
        Comparable comparable = this.key;
        int i2 = 0;
        if (comparable == null) {
            i = 0;
        } else {
            i = comparable.hashCode();
        }
        Object obj = this.value;
        if (obj != null) {
            i2 = obj.hashCode();
        }
        // Key hash XOR value hash, with null counting as 0, so equal entries of different
        // Map.Entry classes hash alike.
        return i ^ i2;
    }

    @Override
    public final Object setValue(Object value2) {
        // The map is consulted before the write, so any exception it raises leaves the old value
        // in place.
        this.map.checkMutable();
        Object obj = this.value;
        this.value = value2;
        return obj;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
