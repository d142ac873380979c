/*
 * Handles exit-screen clicks according to the listener's action code. A star click records its
 * rating and tints the stars. Ratings 4–5 report result 1 and open the store intent if something
 * can handle it. Ratings 1–3 report result 2 and open a feedback screen. Both paths finish the
 * activity. The yes action sets result -1 and finishes, and any other action only finishes.
 */
package zenvetec.mirror.view.activity.appexit

import android.view.View
import com.zenrolio.foundation.android.advertising.integration.AndroidUtils
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfigProvider
import unnamed.Analytics
import unnamed.AnalyticsParam
import unnamed.BaseApplication
import zenvetec.mirror.free.R

// action: 0 = rating star, 1 = "Yes" button, anything else = "No" button
class ExitClickListener(
    val activity: ExitActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The tapped view's position plus one: the third star gives 3.
                val rating = activity.ratingStars.indexOf(view) + 1
                if (activity.selectedRating == rating) {
                    return
                }
                activity.selectedRating = rating
                Analytics.logEvent(
                    "ExitRatingClick",
                    AnalyticsParam("Rating", rating, null)
                )
                // The first rating stars are tinted. Ratings 1–2 use the negative color and 3 or
                // above use the positive color. So a rating of 3 shows positive stars but still
                // takes the feedback path below.
                activity.ratingStars.take(activity.selectedRating).forEach { v ->
                    val colors = if (activity.selectedRating < 3) {
                        AppExitColors.negativeBackground
                    } else {
                        AppExitColors.positiveBackground
                    }
                    v.setColorFilter(colors.defaultColor)
                }
                // Clears the remaining stars. A rating of 2 clears stars 3–5, and a rating of 5
                // takes the last 0 stars, so none are cleared.
                activity.ratingStars.takeLast(activity.ratingStars.size - activity.selectedRating)
                    .forEach { v ->
                        v.clearColorFilter()
                    }
                if (activity.selectedRating > 3) {
                    val ratingSettings = activity.config.ratingSettings
                    ratingSettings.onRatingResult(1)
                    // The store intent is started only when some activity can resolve it; the
                    // screen finishes either way.
                    val canStartPlayStore =
                        activity.config.storeIntent.resolveActivity(activity.packageManager) != null
                    if (canStartPlayStore) {
                        AndroidUtils.startIntentSafely(activity, activity.config.storeIntent)
                    }
                    activity.finish()
                } else {
                    val ratingSettings = activity.config.ratingSettings
                    ratingSettings.onRatingResult(2)
                    // The app's own feedback settings give the address the report goes to.
                    val appConfig = (BaseApplication.getInstance() as FeedbackConfigProvider).createFeedbackConfig()
                    // The built config is copied to set the mirror feedback theme, the app's email
                    // and the selected rating, which the builder does not set.
                    val config = FeedbackConfig.Builder().apply {
                        val additionalEmailParams = activity.config.emailParams
                        // The rating is added as the last email parameter: params [a, b] with
                        // rating 2 become [a, b, "2"].
                        setEmailParams(*additionalEmailParams
                            .plus(activity.selectedRating.toString())
                            .toTypedArray())

                        setPurchaseConfig(activity.config.purchaseInput)

                        addIssue(R.string.feedback_camera_doesnt_work)
                        addIssue(R.string.feedback_poor_preview_quality)
                        addIssue(R.string.mr_feedback_problem_with_3d)

                        addIssue(R.string.feedback_other)
                    }.build().copy(
                        theme = R.style.Theme_Feedback_Mirror,
                        appEmail = appConfig.appEmail,
                        rating = activity.selectedRating
                    )
                    FeedbackActivity.Launcher.start(activity, config)
                    activity.finish()
                }
            }
            1 -> {
                Analytics.logEvent("ExitYes")
                // -1 is the value of Activity.RESULT_OK.
                activity.setResult(-1)
                activity.finish()
            }
            else -> {
                Analytics.logEvent("ExitNo")
                activity.finish()
            }
        }
    }
}
