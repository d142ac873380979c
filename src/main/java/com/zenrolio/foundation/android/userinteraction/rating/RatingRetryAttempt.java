/*
 * Immutable pair of a session count and a day count for one retry step; toString prints both
 * values.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

/**
 * One step of the rating retry ladder: after a declined request, the next one waits this many
 * more sessions and days.
 */
public final class RatingRetryAttempt {
    public final int sessions;
    public final int days;

    public RatingRetryAttempt(int sessions, int days) {
        this.sessions = sessions;
        this.days = days;
    }

    @Override
    public String toString() {
        return "RatingRetryAttempt(sessions=" + sessions + ", days=" + days + ')';
    }
}
