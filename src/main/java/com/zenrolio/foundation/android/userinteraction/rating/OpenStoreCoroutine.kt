/*
 * A suspending action over a RatingScreen that takes a coroutine scope it never uses. All of its
 * work reads from or acts on the screen passed to the constructor.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParam
import unnamed.LogSink

/**
 * The store path of RatingScreen, for ratings of at least minRatingToRedirectToStore: records the
 * rating as given in the store, opens the config's store intent and closes the screen with
 * RESULT_OK, reporting whether the store could be opened.
 */
internal class OpenStoreCoroutine(private val screen: RatingScreen) : suspend (CoroutineScope) -> Unit {

    /**
     * The body calls no suspending function, so it runs from start to finish without pausing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Read once, so the stored value and the logged value are the same.
        val rating = screen.selectedRating
        val store = screen.ratingManager.preferences
        // Choice 1 (rated) and the rating are stored before the store opens; a stored choice keeps
        // the prompt from being shown again.
        store.putInt(1, "RATING_USER_CHOICE")
        store.putInt(rating, "RATING_VALUE")
        LogSink.INSTANCE.log(AnalyticsEvent("RatingEmpowerOpenStore", AnalyticsParam("rating", rating, null)))
        // A second tap while the store starts must not open it twice.
        screen.binding.button.isEnabled = false

        val storeIntent = screen.config.storeIntent
        // The store starts only if some activity resolves the intent; the screen closes either way.
        val canOpenStore = storeIntent.resolveActivity(screen.packageManager) != null
        if (canOpenStore) {
            screen.startActivity(storeIntent)
        }
        // KEY_WENT_TO_STORE is false when no activity resolved the intent, and the result is still
        // RESULT_OK.
        screen.setResult(Activity.RESULT_OK, Intent().putExtra(RatingScreen.KEY_WENT_TO_STORE, canOpenStore))
        // setResult comes first, because the result must be set before finish for the caller to
        // receive it.
        screen.finish()
    }
}
