package unnamed;

/**
 * An action handed to a handler or executor; TaskDispatcher kind 10 executes it there.
 */
public interface ScheduledAction {
    void execute();
}
