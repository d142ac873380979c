/*
 * Static factory for analytics events. A null screen or element becomes the text "null" inside the
 * joined name.
 */
package unnamed;

/**
 * Builds analytics events named by screen and element, joined without a separator: "Freeze" and
 * "Zoom" give "FreezeZoom".
 */
public final class EventFactory {
    private EventFactory() {
    }

    public static AnalyticsEvent create(String screen, String element, AnalyticsParam... params) {
        return new AnalyticsEvent(screen + element, params);
    }
}
