/*
 * Implementers get the request id and an untyped summary object that they must cast.
 */
package unnamed;

/**
 * Receives the traffic summary of each finished Cronet request.
 */
public interface TrafficLogger {
    void logTrafficInfo(long requestId, Object trafficInfo);
}
