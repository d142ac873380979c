/*
 * Holds the mutable state of one Cronet request that the engine's callbacks read and change: the
 * URLs, the response info, the body channel and its read count. Subclasses supply how tasks reach
 * the executor and how the connection is opened, failed and closed. openConnection is declared to
 * throw, which is why it runs inside a ConnectionCallback wrapped by a ConnectionTask that sends
 * any error to fail.
 */
package unnamed;

import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.UrlResponseInfo;

import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request of the Java Cronet engine (Cronet's JavaUrlRequest, as the app's merged callbacks
 * see it). Following a redirect makes the pending redirect URL the current one and opens a new
 * connection on the request's executor (DispatchRunnable2 kind 11); the traffic summary of a
 * finished request goes to trafficLogger (TaskDispatcher kind 15).
 */
public abstract class ConnectionController extends ExperimentalUrlRequest {
    /**
     * The request's state; 1 is waiting to read, 4 reading (DispatchingCallback reports the
     * response start on that move).
     */
    public final AtomicInteger state = new AtomicInteger();
    /**
     * The response info, once headers have been received.
     */
    public UrlResponseInfo responseInfo;
    /**
     * The URL the request currently goes to.
     */
    public String activeRequest;
    /**
     * The URL of a redirect waiting to be followed; null when none waits.
     */
    public String pendingRequest;
    /**
     * The id the traffic summary is logged under.
     */
    public final long requestId;
    public final TrafficLogger trafficLogger;
    /**
     * The response body being read; null before the connection has one.
     */
    public ReadableByteChannel channel;
    /**
     * Number of reads attempted on channel.
     */
    public int readCount;
    /**
     * Delivers the request's events to the app's callback.
     */
    public RequestCallbackAdapter dispatcher;

    /**
     * Only the id and the logger are fixed at creation. State starts at 0, readCount at 0, and the
     * other fields stay null until the request fills them in.
     */
    protected ConnectionController(long requestId, TrafficLogger trafficLogger) {
        this.requestId = requestId;
        this.trafficLogger = trafficLogger;
    }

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

    /**
     * Closes the connection opened by openConnection.
     */
    public abstract void disconnect();
}
