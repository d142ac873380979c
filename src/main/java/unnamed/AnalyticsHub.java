/*
 * Two separate buses, so collectors of one never see the other's values; both are created when the
 * class loads and live as long as the process.
 */
package unnamed;

/**
 * Process-wide buses of the interaction screens: events carries screen events (open, submit,
 * close); results carries the answers of the dialogs those screens show.
 */
public final class AnalyticsHub {
    public static final AnalyticsTracker events = new AnalyticsTracker();
    public static final AnalyticsTracker results = new AnalyticsTracker();

    private AnalyticsHub() {
    }
}
