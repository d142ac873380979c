/*
 * Single factory method through which a host supplies the FeedbackConfig.
 */
package com.zenrolio.foundation.android.userinteraction.feedback;

public interface FeedbackConfigProvider {
    FeedbackConfig createFeedbackConfig();
}
