/*
 * Dispatches clicks on the rating screen by an action code fixed at construction. A close click
 * animates the screen out, and a star click plays feedback and marks that star. A submit click
 * plays feedback and then launches one of two coroutines in the screen's lifecycle scope, chosen
 * by the selected rating.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CoroutineUtils2;
import unnamed.RatingFeedbackCoroutine;

public final class RatingClickListener implements View.OnClickListener {
    // 0 closes the screen, 1 selects a star, any other value submits the rating
    public final int action;
    public final RatingScreen screen;

    public RatingClickListener(RatingScreen ratingScreen, int action) {
        this.action = action;
        this.screen = ratingScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RatingScreen ratingScreen = this.screen;
                RatingScreen.Companion companion = RatingScreen.Companion;
                Intrinsics.checkNotNullParameter(ratingScreen, "this$0");
                ratingScreen.animateOut();
                return;
            case 1:
                RatingScreen ratingScreen2 = this.screen;
                RatingScreen.Companion companion2 = RatingScreen.Companion;
                Intrinsics.checkNotNullParameter(ratingScreen2, "this$0");
                ratingScreen2.getFeedbackHelper().play();
                // The clicked view is passed on to selectStar, so one listener instance with
                // action 1 can serve every star view.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                ratingScreen2.selectStar(view);
                return;
            default:
                RatingScreen ratingScreen3 = this.screen;
                RatingScreen.Companion companion3 = RatingScreen.Companion;
                Intrinsics.checkNotNullParameter(ratingScreen3, "this$0");
                ratingScreen3.getFeedbackHelper().play();
                // Ratings below minRatingToRedirectToStore go to RatingFeedbackCoroutine together
                // with the rating, and all others go to OpenStoreCoroutine. With the builder
                // default of 5, a rating of 4 gives feedback and a rating of 5 opens the store.
                if (ratingScreen3.getSelectedRating() < ratingScreen3.getConfig().minRatingToRedirectToStore) {
                    CoroutineUtils2.launch(LifecycleOwnerKt.getLifecycleScope(ratingScreen3), null, new RatingFeedbackCoroutine(ratingScreen3, ratingScreen3.getSelectedRating()), 3);
                    return;
                } else {
                    CoroutineUtils2.launch(LifecycleOwnerKt.getLifecycleScope(ratingScreen3), null, new OpenStoreCoroutine(ratingScreen3), 3);
                    return;
                }
        }
    }
}
