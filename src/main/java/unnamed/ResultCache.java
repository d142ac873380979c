package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a concurrent map created with initial capacity 16, plus an empty nested Key2 type.
 */
public final class ResultCache {
    public final ConcurrentHashMap entries;

    public ResultCache() {
        super();
        this.entries = new ConcurrentHashMap<>(16);
    }

    public static final class Key2 {
    }
}
