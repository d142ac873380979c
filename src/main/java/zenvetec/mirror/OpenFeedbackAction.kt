/*
 * Zero-argument callable that opens FeedbackActivity for the held activity, using
 * createFeedbackConfig(false).
 */
package zenvetec.mirror

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity

class OpenFeedbackAction(
    private val activity: BaseCameraActivity
) : () -> Unit {
    override fun invoke() {
        FeedbackActivity.start(activity, activity.createFeedbackConfig(false))
    }
}
