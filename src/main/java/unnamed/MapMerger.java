/*
 * Merges one map field into another, copying the target first when it is not mutable.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public final MutableMapField merge(Object target, Object source) {
        MutableMapField merged = (MutableMapField) target;
        AbstractMap additions = (MutableMapField) source;
        // An empty source returns target itself, untouched. Otherwise callers must use the
        // returned map, which may be a different object from target.
        if (!additions.isEmpty()) {
            if (!merged.isMutable) {
                merged = merged.mutableCopy();
            }
            merged.checkMutable();
            if (!additions.isEmpty()) {
                merged.putAll(additions);
            }
        }
        return merged;
    }
}
