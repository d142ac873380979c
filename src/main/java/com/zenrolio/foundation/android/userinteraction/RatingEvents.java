/*
 * Fixed analytics events for the rating screen's buttons; all of them pass "Rating dialog" and
 * "Click" as their first two values and differ only in the action text.
 */
package com.zenrolio.foundation.android.userinteraction;

import com.zenrolio.foundation.analytics.AnalyticsEvent;

public class RatingEvents {

	public static final AnalyticsEvent rateEvent = new RatingEvent("Rate");
	public static final AnalyticsEvent shareFeedbackEvent = new RatingEvent("Share feedback");
	public static final AnalyticsEvent dismissRateEvent = new RatingEvent("Dismiss rate app");
	public static final AnalyticsEvent dismissShareFeedbackEvent = new RatingEvent("Dismiss share feedback");

	private static class RatingEvent extends AnalyticsEvent {
		public RatingEvent(String action) {
			super("Rating dialog", "Click", action);
		}
	}
}
