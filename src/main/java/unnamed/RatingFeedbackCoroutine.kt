package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class RatingFeedbackCoroutine(
  private val screen: EmpowerRatingScreen,
  private val rating: Int,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // The choice is stored before any UI change.
    screen.o().storage.putInt(2, "RATING_USER_CHOICE")
    AnalyticsLogger.instance.logEvent(
      AnalyticsEvent("RatingEmpowerSelectIssueShow", EventParam("rating", rating))
    )
    // l() grows from its own height to the height of the content root's first child.
    val anim: ValueAnimator =
      ValueAnimator.ofInt(
        screen.l().height,
        (ActivityCompat.requireViewById<View>(screen, android.R.id.content) as ViewGroup).getChildAt(0).height
      )
    anim.setInterpolator(SmoothInterpolator())

    anim.addUpdateListener(
      HeightUpdateListener(screen, 0))

    val initialWidth: Int = screen.l().width
    // The width change is a delta from the start width; 300 growing to 500 gives 200.
    val widthDelta: Int =
      (ActivityCompat.requireViewById<View>(screen, android.R.id.content) as ViewGroup).getChildAt(0).width - initialWidth
    anim.addUpdateListener(
      WidthUpdateListener(
        screen,
        initialWidth,
        widthDelta
      ))

    // n() is disabled for the rest of this screen, which finishes afterwards.
    screen.n().setEnabled(false)
    anim.start()

    // Wait until the resize animation has finished
    suspendCancellableCoroutine<Unit> { continuation ->
      continuation.invokeOnCancellation(AnimatorCancelHandler(anim))
      // The listener is added after start(), and cancelling the coroutine also cancels the
      // animator.
      anim.addListener(
        AnimatorEndResumer(continuation))
    }

    val config: RatingConfig = screen.m()
    // The list is copied so config.e itself is not changed.
    val list = ArrayList(config.e)
    list.add(screen.l.toString())
    val feedback = ((screen.application as BaseApplication) as FeedbackConfigProvider).getFeedbackConfig()
    val feedbackConfig = FeedbackConfig(
      feedback.a,
      feedback.b,
      feedback.c,
      config.h,
      list,
      screen.l,
      config.c,
      feedback.h,
      config.j,
      config.k,
      config.l,
      true,
      feedback.m,
      feedback.n
    )
    FeedbackActivity.a.b(screen, feedbackConfig)
    // Passing zero for both transitions makes the feedback screen replace this one without
    // animation.
    screen.overridePendingTransition(0, 0)
    screen.finish()
  }
}
