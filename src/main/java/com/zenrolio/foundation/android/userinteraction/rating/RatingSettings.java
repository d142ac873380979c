/*
 * Read-only view of the stored rating state that shouldShowRating consults.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

public interface RatingSettings {
    int getState();

    int getShowCount();

    boolean isRated();

    int getBaseCount();
}
