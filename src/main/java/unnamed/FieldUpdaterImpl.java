/*
 * Atomic helper for a future that makes compare-and-set on the value, listeners and waiters atomic
 * by locking the future object itself. The waiter link and thread writes are plain field stores
 * without the lock.
 */
package unnamed;

public final class FieldUpdaterImpl extends AtomicHelper {
    @Override // unnamed.AtomicHelper
    public final void putNext(WaiterNode node, WaiterNode next) {
        // Unsynchronized store, unlike the compare-and-set methods below.
        node.next = next;
    }

    @Override // unnamed.AtomicHelper
    public final void putThread(WaiterNode node, Thread thread) {
        node.thread = thread;
    }

    @Override // unnamed.AtomicHelper
    public final boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update) {
        // Locking the future makes all three compare-and-set methods exclude each other on the
        // same future, even when they target different fields.
        synchronized (future) {
            // Comparison is by reference, so an equal but distinct object counts as a mismatch and
            // returns false.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override // unnamed.AtomicHelper
    public final boolean casValue(FutureBase future, Object expect, Object update) {
        // Same reference check as above: the value changes only if it is still the exact object
        // the caller read.
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override // unnamed.AtomicHelper
    public final boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }
}
