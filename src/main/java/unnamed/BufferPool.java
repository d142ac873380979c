package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A thread-safe static pool of unused segments, kept in per-thread buckets.
 */
public abstract class BufferPool {

    /** Marker placed in a bucket while a thread is working on it. */
    public static final BufferSegment EMPTY_BUFFER = new BufferSegment(new byte[0], 0, 0, false, false);

    /** The maximum number of bytes held in one bucket. */
    static final int MAX_SIZE = 64 * 1024;

    /** The number of buckets; a power of two so a thread id can be masked into an index. */
    public static final int STRIPE_COUNT = Integer.highestOneBit(
            Runtime.getRuntime().availableProcessors() * 2 - 1);

    /**
     * Each bucket holds a linked list of segments. The head's limit stores the list's byte total,
     * so three segments give 24576.
     */
    public static final AtomicReference<BufferSegment>[] stripes = new AtomicReference[STRIPE_COUNT];

    static {
        for (int i = 0; i < stripes.length; i++) {
            stripes[i] = new AtomicReference<>();
        }
    }

    public static final void recycle(BufferSegment segment) {
        // Only detached segments can be pooled; a linked one fails the requirement.
        if (segment.next != null || segment.prev != null) {
            Errors.illegalArgument("Failed requirement.");
            return;
        }
        if (segment.shared) return; // This segment cannot be recycled.

        // The thread id is masked into a bucket. Four buckets and id 13 give bucket 1; this needs
        // STRIPE_COUNT to be a power of two.
        AtomicReference<BufferSegment> bucket = stripes[(int) (Thread.currentThread().getId() & (STRIPE_COUNT - 1L))];
        // Swapping in the marker claims the bucket; a thread that finds the marker gives up
        // instead of waiting.
        BufferSegment next = bucket.getAndSet(EMPTY_BUFFER);

        if (next == EMPTY_BUFFER) {
            // We lost a race to recycle this segment.
            return;
        }

        int limit = (next != null) ? next.limit : 0;
        // The bucket is full at 65536 bytes, eight segments of 8192.
        if (limit >= MAX_SIZE) {
            // Our pool is full. Keep it as it was and drop the given segment.
            bucket.set(next);
            return;
        }

        // Our pool has room. Store the segment in it.
        segment.next = next;
        segment.pos = 0;
        // Each pooled segment counts 8192 bytes; the new head's limit carries the running total.
        segment.limit = limit + 8192;
        // Storing the new head also releases the marker.
        bucket.set(segment);
    }

    public static final BufferSegment obtain() {
        AtomicReference<BufferSegment> bucket = stripes[(int) (Thread.currentThread().getId() & (STRIPE_COUNT - 1L))];
        BufferSegment result = bucket.getAndSet(EMPTY_BUFFER);

        if (result == EMPTY_BUFFER) {
            // We lost a race to obtain this segment. Allocate a new one.
            return new BufferSegment();
        }

        if (result == null) {
            // Pool is empty.
            bucket.set(null);
            return new BufferSegment();
        }

        // The successor becomes the head, which releases the marker.
        bucket.set(result.next);
        result.next = null;
        // Reset because limit held the pool total, not data.
        result.limit = 0;
        return result;
    }
}
