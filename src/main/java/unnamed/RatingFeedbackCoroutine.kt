package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.zenrolio.foundation.android.userinteraction.rating.BackgroundWidthUpdater
import com.zenrolio.foundation.android.userinteraction.rating.ContinuationAnimatorListener
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfigProvider
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import com.zenrolio.foundation.android.userinteraction.rating.RatingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The feedback path of RatingScreen, for ratings below minRatingToRedirectToStore: records the
 * choice, grows the sheet to the whole screen, then hands over to the feedback screen with the
 * rating attached and closes the rating screen.
 */
internal class RatingFeedbackCoroutine(
  private val screen: RatingScreen,
  private val rating: Int,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // The choice is stored before any UI change.
    screen.ratingManager.preferences.putInt(2, "RATING_USER_CHOICE")
    LogSink.INSTANCE.log(
      AnalyticsEvent("RatingEmpowerSelectIssueShow", AnalyticsParam("rating", rating, null))
    )
    // The sheet (binding.background) grows from its own height to the height of the content
    // root's first child.
    val anim: ValueAnimator =
      ValueAnimator.ofInt(
        screen.binding.background.height,
        (ActivityCompat.requireViewById<View>(screen, android.R.id.content) as ViewGroup).getChildAt(0).height
      )
    anim.setInterpolator(FastOutSlowInInterpolator())

    anim.addUpdateListener { update ->
      screen.binding.background.updateLayoutParams { height = update.animatedValue as Int }
    }

    val initialWidth: Int = screen.binding.background.width
    // The width change is a delta from the start width; 300 growing to 500 gives 200.
    val widthDelta: Int =
      (ActivityCompat.requireViewById<View>(screen, android.R.id.content) as ViewGroup).getChildAt(0).width - initialWidth
    anim.addUpdateListener(
      BackgroundWidthUpdater(
        screen,
        initialWidth,
        widthDelta
      ))

    // The button is disabled for the rest of this screen, which finishes afterwards.
    screen.binding.button.setEnabled(false)
    anim.start()

    // Wait until the resize animation has finished
    suspendCancellableCoroutine<Unit> { continuation ->
      continuation.invokeOnCancellation { anim.cancel() }
      // The listener is added after start(), and cancelling the coroutine also cancels the
      // animator.
      anim.addListener(
        ContinuationAnimatorListener(continuation))
    }

    val config: RatingConfig = screen.config
    // The list is copied so config.emailParams itself is not changed.
    val list = ArrayList(config.emailParams)
    list.add(screen.selectedRating.toString())
    val feedback = (screen.application as FeedbackConfigProvider).createFeedbackConfig()
    val feedbackConfig = FeedbackConfig(
      feedback.stages,
      feedback.appEmail,
      feedback.theme,
      config.isDarkTheme,
      list,
      screen.selectedRating,
      config.purchaseInput,
      feedback.isSingleFeedbackStage,
      config.isVibrationEnabled,
      config.isSoundEnabled,
      // RatingConfig has no direct-email option: the issue screen is shown.
      false,
      true,
      feedback.lockPortrait,
      feedback.showNoHelpOption
    )
    FeedbackActivity.Launcher.start(screen, feedbackConfig)
    // Passing zero for both transitions makes the feedback screen replace this one without
    // animation.
    screen.overridePendingTransition(0, 0)
    screen.finish()
  }
}
