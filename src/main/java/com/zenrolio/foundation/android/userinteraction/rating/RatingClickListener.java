package com.zenrolio.foundation.android.userinteraction.rating;

import android.view.View;

import kotlinx.coroutines.g0;

/**
 * One listener class for three controls; action, fixed at construction, picks the branch.
 */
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
                RatingScreen.Companion companion = RatingScreen.companion;
                g0.h(ratingScreen, "this$0");
                ratingScreen.animateOutAndFinish();
                return;
            case 1:
                RatingScreen ratingScreen2 = this.screen;
                RatingScreen.Companion companion2 = RatingScreen.companion;
                g0.h(ratingScreen2, "this$0");
                // Feedback plays before the star is selected, and selectStar gets the clicked view
                // itself.
                ratingScreen2.feedbackHelper.play();
                g0.g(view, "it");
                ratingScreen2.selectStar(view);
                return;
            default:
                RatingScreen ratingScreen3 = this.screen;
                RatingScreen.Companion companion3 = RatingScreen.companion;
                g0.h(ratingScreen3, "this$0");
                ratingScreen3.feedbackHelper.play();
                // Ratings below minRatingToRedirectToStore go to the issues coroutine, and all
                // others to the store. With the default of 5, only five stars open the store.
                if (ratingScreen3.selectedStars < ratingScreen3.getConfig().minRatingToRedirectToStore) {
                    kotlinx.coroutines.f.m(androidx.core.net.b.k(ratingScreen3), null, 0, new GoToIssuesCoroutine(ratingScreen3, null), 3, null);
                    return;
                } else {
                    kotlinx.coroutines.f.m(androidx.core.net.b.k(ratingScreen3), null, 0, new OpenStoreCoroutine(ratingScreen3, ratingScreen3, null), 3, null);
                    return;
                }
        }
    }
}
