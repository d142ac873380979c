/*
 * Turns incoming push messages into deferred notification jobs and handles taps on the
 * notifications they produce. onMessageReceived drops messages that lack a notification payload or
 * whose type is not "default" or "open_link". For the rest it copies title, body, type and, for
 * links, the click link and image URL into WorkManager input data, then enqueues
 * NotificationWorker to run once a network is connected. On a tap, the companion reads the "type"
 * and "click_link" extras from the intent, starts either the app's launch intent or a browsable
 * view of the link, and logs a CloudMessageClick event.
 */
package com.zenrolio.marketing.service

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.zenrolio.foundation.analytics.EventParameter
import com.zenrolio.foundation.analytics.RedistEvent
import com.zenrolio.foundation.android.StartActivityGuard
import com.zenrolio.foundation.android.advertising.integration.AndroidUtils
import com.zenrolio.foundation.application.AnalyticsHost
import com.zenrolio.marketing.service.worker.NotificationWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationPromotionService : FirebaseMessagingService() {

    companion object {
        /**
         * Returns true only for a recognised type after an activity is started; false covers
         * missing extras or an unknown type.
         */
        fun handleNotificationClick(activity: Activity, intent: Intent): Boolean {
            val data = intent.extras ?: return false
            return when (data.getString("type")) {
                "default" -> {
                    val startIntent = AndroidUtils.getLaunchIntent(activity)
                    // Each intent is registered with StartActivityGuard before startActivity is
                    // called.
                    StartActivityGuard.getInstance().allowStartActivityOnce(startIntent)
                    activity.startActivity(startIntent)
                    trackClick("default")
                    true
                }

                "open_link" -> {
                    val link = data.getString("click_link")
                    val startIntent = Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(link))
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the selector and component keeps the intent implicit, so Android
                    // resolves it only by action, data and the BROWSABLE category.
                    startIntent.selector = null
                    startIntent.component = null
                    StartActivityGuard.getInstance().allowStartActivityOnce(startIntent)
                    activity.startActivity(startIntent)
                    trackClick("open_link")
                    true
                }

                else -> false
            }
        }

        fun trackClick(type: String) {
            AnalyticsHost.getInstance().usageLogger.logEvent(
                RedistEvent("CloudMessageClick", EventParameter("type", type))
            )
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val notification = remoteMessage.notification ?: return
        val inputData = Data.Builder()
        // A missing or unknown type returns here, so nothing is enqueued.
        when (remoteMessage.data["type"] as String?) {
            "default" -> {}
            "open_link" -> {
                inputData.apply {
                    putString("click_link", remoteMessage.data["click_link"] as String?)
                    // The image URL is forwarded only for open_link messages.
                    notification.imageUrl?.let { putString("image_name", it.toString()) }
                }
            }

            else -> return
        }

        // The NetworkType.CONNECTED constraint holds the job until a network is available.
        val request = OneTimeWorkRequestBuilder<NotificationWorker>()
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(
                inputData
                    .putString("type", remoteMessage.data["type"] as String?)
                    .putString("body", notification.body)
                    .putString("title", notification.title).build()
            )
            .build()

        WorkManager.getInstance(applicationContext)
            .enqueue(request)
    }
}
