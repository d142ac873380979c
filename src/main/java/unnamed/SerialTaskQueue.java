/*
 * Runs queued Runnables one after another on the calling thread until the queue is empty, paused
 * or disabled.
 */
package unnamed;

import java.util.ArrayDeque;

public final class SerialTaskQueue {
    public boolean enabled = true;
    public final ArrayDeque queue = new ArrayDeque();
    public boolean paused;
    public boolean running;

    public final void drain() {
        ArrayDeque arrayDeque = this.queue;
        // A drain call made from inside a running task returns at once; the outer loop then runs
        // tasks queued meanwhile.
        if (this.running) {
            return;
        }
        try {
            this.running = true;
            // Paused and enabled are checked before each task, so a task that pauses the queue
            // stops the loop after itself.
            while (!arrayDeque.isEmpty() && (!this.paused && this.enabled ? 0 : 1) == 0) {
                Runnable runnable = (Runnable) arrayDeque.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            // Running is reset even when a task throws, and the tasks not yet run stay queued for
            // the next drain.
            this.running = false;
        }
    }
}
