/*
 * A singleton marker event: only INSTANCE exists because the constructor is private, and toString
 * gives a readable name when printed.
 */
package unnamed;

/**
 * The feedback screen was closed, with or without sending. Posted on AnalyticsHub.events.
 */
public final class CloseEvent {
    public static final CloseEvent INSTANCE = new CloseEvent();

    private CloseEvent() {
    }

    @Override
    public String toString() {
        return "CloseEvent";
    }
}
