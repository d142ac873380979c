/*
 * A stateless singleton whose toString gives the event name, so logs of the event stream stay
 * readable.
 */
package unnamed;

/**
 * The feedback screen was opened (not posted again on recreation). Posted on AnalyticsHub.events.
 */
public final class OpenEvent {
    public static final OpenEvent INSTANCE = new OpenEvent();

    private OpenEvent() {
    }

    @Override
    public String toString() {
        return "OpenEvent";
    }
}
