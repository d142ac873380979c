/*
 * A singleton event object; toString gives a readable name for logs.
 */
package unnamed;

/**
 * The user pressed send on the feedback screen. Posted on AnalyticsHub.events.
 */
public final class SubmitEvent {
    /**
     * The only instance, since the constructor is private.
     */
    public static final SubmitEvent INSTANCE = new SubmitEvent();

    private SubmitEvent() {
    }

    @Override
    public String toString() {
        return "SubmitEvent";
    }
}
