/*
 * Formats log lines and durations for TaskScheduler tasks.
 */
package unnamed;

/**
 * FINE log lines of a TaskScheduler's tasks, e.g. "Q10001 run again after 100 ms: cleanup".
 */
public final class TaskLogging {
    private TaskLogging() {
    }

    public static void log(ScheduledTask task, TaskQueueRef queue, String message) {
        // The message is padded to 22 characters, so the task names after ": " line up in a
        // column.
        TaskScheduler.logger.fine(queue.name + ' ' + String.format("%-22s", message) + ": " + task.name);
    }

    /**
     * A duration in nanoseconds, rounded to the unit that fits, right-aligned to 6 characters:
     * e.g. "  1 s ", " 20 ms", "300 µs".
     */
    public static String formatDuration(long nanos) {
        String s;
        // Negative spans round away from zero by subtracting half a unit: -1_500_000 ns gives
        // (-1_500_000 - 500_000) / 1_000_000 = -2 ms.
        if (nanos <= -999_500_000L) {
            s = (nanos - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (nanos <= -999_500L) {
            s = (nanos - 500_000L) / 1_000_000L + " ms";
        } else if (nanos <= 0L) {
            s = (nanos - 500L) / 1_000L + " µs";
        } else if (nanos < 999_500L) {
            s = (nanos + 500L) / 1_000L + " µs";
        } else if (nanos < 999_500_000L) {
            s = (nanos + 500_000L) / 1_000_000L + " ms";
        } else {
            s = (nanos + 500_000_000L) / 1_000_000_000L + " s ";
        }
        // Pads on the left to 6 characters; a longer result such as "1000 s " is not cut.
        return String.format("%6s", s);
    }
}
