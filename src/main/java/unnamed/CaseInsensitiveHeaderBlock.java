/*
 * Holds response headers as a list of name and value entries and builds a case-insensitive map of
 * names to value lists on demand. The map is built on the first getAsMap call and reused after
 * that.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.chromium.net.UrlResponseInfo;

public final class CaseInsensitiveHeaderBlock extends UrlResponseInfo.HeaderBlock {
    public final List entries;
    /**
     * Null until the first getAsMap call. Later calls return this map, so it reflects the entries
     * as they were then.
     */
    public Map cachedMap;

    public CaseInsensitiveHeaderBlock(List list) {
        this.entries = list;
    }

    @Override // org.chromium.net.UrlResponseInfo.HeaderBlock
    public final List getAsList() {
        return this.entries;
    }

    @Override // org.chromium.net.UrlResponseInfo.HeaderBlock
    public final Map getAsMap() {
        Map map = this.cachedMap;
        if (map != null) {
            return map;
        }
        // Example: ("Set-Cookie","a") then ("set-cookie","b") gives one key, spelled as first
        // seen, mapped to the unmodifiable list ["a","b"].
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry entry : (List<Map.Entry>) this.entries) {
            ArrayList arrayList = new ArrayList();
            if (treeMap.containsKey(entry.getKey())) {
                arrayList.addAll((Collection) treeMap.get(entry.getKey()));
            }
            arrayList.add((String) entry.getValue());
            treeMap.put((String) entry.getKey(), Collections.unmodifiableList(arrayList));
        }
        Map map2 = Collections.unmodifiableMap(treeMap);
        this.cachedMap = map2;
        return map2;
    }
}
