/*
 * Pairs a finished request with a summary that a subclass builds for logging.
 */
package unnamed;

/**
 * Logs the traffic summary of a finished request; TaskDispatcher kind 15 runs it off the network
 * thread.
 */
public abstract class TrafficInfoLogTask {
    /**
     * The request whose traffic is summarized, fixed at construction.
     */
    public final ConnectionController request;

    protected TrafficInfoLogTask(ConnectionController request) {
        this.request = request;
    }

    /**
     * The summary to log (sizes, timings, status), built when the task runs.
     */
    public abstract Object buildTrafficInfo();
}
