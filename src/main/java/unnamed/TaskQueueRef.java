/*
 * Names a task queue; the name is both its log prefix and its string form.
 */
package unnamed;

/**
 * A named queue of tasks of a TaskScheduler (okhttp's TaskQueue as its logging sees it).
 */
public class TaskQueueRef {
    public final String name;

    public TaskQueueRef(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
