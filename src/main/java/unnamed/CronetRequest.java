/*
 * Pairs a Cronet request id with the TrafficLogger its traffic summary is written to; both are
 * fixed at construction.
 */
package unnamed;

/**
 * A request of the Java Cronet engine, as its traffic logging sees it: its id and the logger its
 * traffic summary goes to.
 */
public class CronetRequest {
    public final long requestId;
    public final TrafficLogger trafficLogger;

    public CronetRequest(long requestId, TrafficLogger trafficLogger) {
        this.requestId = requestId;
        this.trafficLogger = trafficLogger;
    }
}
