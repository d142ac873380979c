package unnamed;

/**
 * A task of a TaskScheduler, in its queue (okhttp's Task as the run loop sees it).
 */
public class ScheduledTask {
    public final String name;
    /**
     * The queue the task runs in; set once it is scheduled.
     */
    public TaskQueueRef queue;

    public ScheduledTask(String name) {
        this.name = name;
    }
}
