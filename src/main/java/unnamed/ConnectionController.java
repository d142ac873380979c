package unnamed;

/**
 * A request of the Java Cronet engine as its redirect handling sees it (Cronet's JavaUrlRequest):
 * following a redirect makes the pending redirect URL the current one and opens a new connection
 * on the request's executor (DispatchRunnable2 kind 11).
 */
public abstract class ConnectionController {
    /**
     * The URL the request currently goes to.
     */
    public String activeRequest;
    /**
     * The URL of a redirect waiting to be followed; null when none waits.
     */
    public String pendingRequest;

    /**
     * Runs task on the request's executor; name tells the step in logs and traces.
     */
    public abstract void runTask(String name, Runnable task);

    /**
     * Opens the connection to activeRequest and starts reading the response.
     */
    public abstract void openConnection() throws Exception;

    /**
     * Ends the request with error.
     */
    public abstract void fail(Throwable error);
}
