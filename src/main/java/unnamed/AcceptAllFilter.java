/*
 * Filter that matches every event; a null event throws NullPointerException before returning.
 */
package unnamed;

public final class AcceptAllFilter implements ItemFilter {
	@Override
	public final boolean matches(AnalyticsEvent2 event) {
		EventFilters.Kind filter = EventFilters.ALL;
		event.getClass();
		return true;
	}
}
