/*
 * Sends feedback and turns the outcome into one of three results: no internet, success or error.
 * The network check comes first, so no request is started while offline; otherwise
 * RestrictionsTask runs on the IO dispatcher and its result is cast to Boolean.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppTaskRunner(context: Context) {
    val appContext: Context = context.applicationContext

    suspend fun sendFeedback(
        itemId: Int,
        url: String,
        message: String,
        sharedElements: List<*>,
        index: Int,
    ): Any {
        return when {
            !CommonUtils.isNetworkAvailable() -> {
                FeedbackNoInternet
            }
            (withContext(Dispatchers.IO, RestrictionsTask(
                this,
                itemId,
                url,
                message,
                sharedElements,
                index,
                null
            ))
                    as Boolean
                    ) -> {
                FeedbackSuccess
            }
            else -> {
                // Reached when the task on the IO dispatcher returns false.
                FeedbackError
            }
        }
    }
}
