/*
 * Contract for building a non-null RatingConfig on demand.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import org.jetbrains.annotations.NotNull;

public interface RatingConfigProvider {

    @NotNull
    RatingConfig createRatingConfig();
}
