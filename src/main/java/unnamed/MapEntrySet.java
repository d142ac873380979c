/*
 * Entry-set view over one of two map types picked by kind: 0 for CompactMap, 1 for SortedArrayMap.
 * Kind 1 routes add, contains, remove and clear to the SortedArrayMap. Kind 0 falls back to
 * AbstractSet, which works through CompactMapIterator and reads the map's size field. Iterator and
 * size treat every kind except 0 as SortedArrayMap, while the mutators test for 1 exactly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {

    public final Map map;
    public int kind;

    @Override
    public boolean add(Object entry) {
        switch (this.kind) {
            default:
                return super.add(entry);
            case 1:
                Map.Entry mapEntry = (Map.Entry) entry;
                boolean added = false;
                // Adds only when the map lacks this exact key–value pair; if the key maps to a
                // different value, putEntry is still called and true is returned.
                if (!this.contains(mapEntry)) {
                    ((SortedArrayMap) this.map).putEntry((Comparable) mapEntry.getKey(), mapEntry.getValue());
                    added = true;
                }
                return added;
        }
    }

    @Override
    public void clear() {
        switch (this.kind) {
            default:
                super.clear();
            break;
            case 1:
                ((SortedArrayMap) this.map).clear();
            break;
        }
    }

    @Override
    public boolean contains(Object object) {
        switch (this.kind) {
            default:
                return super.contains(object);
            case 1:
                Map.Entry mapEntry = (Map.Entry) object;
                Object stored = ((SortedArrayMap) this.map).get(mapEntry.getKey());
                Object value = mapEntry.getValue();
                // Values match by identity or equals, so a null value matches only a null stored
                // value.
                return stored == value || stored != null && stored.equals(value);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            default:
                return new SortedArrayMapIterator((SortedArrayMap) this.map);
            case 0:
                return new CompactMapIterator((CompactMap) this.map);
        }
    }

    @Override
    public boolean remove(Object entry) {
        switch (this.kind) {
            default:
                return super.remove(entry);
            case 1:
                Map.Entry mapEntry = (Map.Entry) entry;
                boolean removed = false;
                // Removes the key only when it maps to an equal value; removing (k, 2) while k
                // maps to 1 returns false and leaves the map as it is.
                if (this.contains(mapEntry)) {
                    ((SortedArrayMap) this.map).remove(mapEntry.getKey());
                    removed = true;
                }
                return removed;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            default :
                return ((SortedArrayMap) this.map).size();
            case 0 :
                return ((CompactMap) this.map).size;
        }
    }

    public MapEntrySet(int kind, Map map) {
        super();
        this.kind = kind;
        this.map = map;
    }

    public MapEntrySet(SortedArrayMap map, int type) {
        // The type argument is ignored; this constructor always selects kind 1.
        this(1, map);
    }
}
