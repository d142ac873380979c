/*
 * Keeps a set of Closeables passed at construction and a String-keyed cache that is shared between
 * threads. getOrAddTagged keeps the first object stored under each key. Once the volatile closed
 * flag is true, whatever getOrAddTagged returns is closed before it is handed back. onCleared is
 * an empty hook that subclasses may override.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class CloseableCache {
    /**
     * Objects that are not Closeable are ignored. An IOException from close goes to Errors.report
     * instead of the caller, and other exceptions still propagate.
     */
    public static void closeQuietly(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException exception) {
                Errors.report(exception);
            }
        }
    }

    public void onCleared() {
    }

    public final LinkedHashSet closeables = new LinkedHashSet<>();
    public final HashMap cache = new HashMap<>();

    public volatile boolean closed = false;

    public CloseableCache() {
    }

    /**
     * Only the first object stored under a key is kept. For example, a first call with A under "k"
     * stores and returns A; a later call with B under "k" returns A, and B is never stored.
     */
    public final Object getOrAddTagged(Object obj, String str) {
        Object existing;
        // Locking the map makes the get-then-put atomic, so two threads racing on one key store a
        // single object. The close step runs outside the lock.
        synchronized (this.cache) {
            existing = this.cache.get(str);
            if (existing == null) {
                this.cache.put(str, obj);
            }
        }
        if (existing != null) {
            obj = existing;
        }
        // Once the cache is closed, the returned object is closed even though it may still sit in
        // the map.
        if (this.closed) {
            closeQuietly(obj);
        }
        return obj;
    }

    public CloseableCache(Closeable... closeableArr) {
        this.closeables.addAll(Arrays.asList(closeableArr));
    }
}
