/*
 * A WorkManager coroutine worker that posts a single marketing notification from its input data.
 * Type, body and title are required. The open_link type also needs a click link and may download
 * an image to use as the large icon. doWork picks the launch intent for the type and passes it to
 * showNotification. showNotification makes sure the marketing channel exists on API 26+, takes the
 * icon and color from manifest meta-data and posts under a fixed ID.
 */
package com.zenrolio.marketing.service.worker

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import compat.NotificationChannels
import extensions.createLaunchIntent
import java.net.URL
import logging.LogService
import unnamed.BaseApplication

internal class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result {
        // If any required key is missing, the work returns failure, which posts nothing and is not
        // retried.
        val type = inputData.getString(KEY_TYPE) ?: return ListenableWorker.Result.failure()
        val body = inputData.getString(KEY_BODY) ?: return ListenableWorker.Result.failure()
        val title = inputData.getString(KEY_TITLE) ?: return ListenableWorker.Result.failure()
        val isOpenLink = type == TYPE_OPEN_LINK
        if (isOpenLink) {
            val clickLink = inputData.getString(KEY_CLICK_LINK) ?: return ListenableWorker.Result.failure()
            var image: Bitmap? = null
            val imageUrl = inputData.getString(KEY_IMAGE_NAME)
            // A failed download or decode is logged and leaves image null, so the notification is
            // still posted, just without a large icon.
            if (imageUrl != null) {
                image = runCatching {
                    BitmapFactory.decodeStream(URL(imageUrl).openStream())
                }.onFailure { error ->
                    LogService.instance().logger().error(error)
                }.getOrNull()
            }
            // The type and link go into the launch intent under the same keys, so the opened
            // activity can tell that it should open the link.
            val intent = applicationContext.createLaunchIntent().apply {
                putExtra(KEY_TYPE, TYPE_OPEN_LINK)
                putExtra(KEY_CLICK_LINK, clickLink)
            }
            showNotification(title, body, intent, image)
            return ListenableWorker.Result.success()
        } else if (type == TYPE_DEFAULT) {
            val intent = applicationContext.createLaunchIntent()
            showNotification(title, body, intent, null)
            return ListenableWorker.Result.success()
        } else {
            val intent = applicationContext.createLaunchIntent()
            showNotification(title, body, intent, null)
            return ListenableWorker.Result.success()
        }
    }

    private fun showNotification(title: String, body: String, intent: Intent, image: Bitmap?) {
        val notificationManager =
            BaseApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when it is not found; below API 26 channels do not exist
            // and this block is skipped.
            if (NotificationChannels.findChannel(notificationManager) == null) {
                NotificationChannels.prepare()

                val channel = NotificationChannels.createChannel()
                NotificationChannels.configure(channel)

                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                // From API 26 the channel's sound is the one played; builder.setSound below only
                // takes effect on older versions.
                channel.setSound(defaultSoundUri, audioAttributes)
                notificationManager.createNotificationChannel(channel)
            }
        }

        // With FLAG_ONE_SHOT the PendingIntent can be sent only once. FLAG_IMMUTABLE: API 31+
        // refuses a PendingIntent without a mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            BaseApplication.getInstance(),
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Posts to the channel with ID "marketing".
        val builder = NotificationCompat.Builder(BaseApplication.getInstance(), ID_MARKETING_CHANNEL)
        val applicationInfo = applicationContext.packageManager.getApplicationInfo(
            applicationContext.packageName,
            PackageManager.GET_META_DATA
        )
        // getInt returns 0 when the key is absent, in which case the app's own icon is used.
        val icon = applicationInfo.metaData
            .getInt(NOTIFICATION_ICON_META_DATA_KEY)
            .let { if (it == 0) applicationInfo.icon else it }
        builder.setSmallIcon(icon)

        // 0 means no color was configured and gives a transparent accent; otherwise the value is a
        // color resource ID, resolved against the app's resources.
        val color = applicationContext.packageManager.getApplicationInfo(
            applicationContext.packageName,
            PackageManager.GET_META_DATA
        ).metaData
            .getInt(NOTIFICATION_COLOR_META_DATA_KEY)
            .let {
                if (it == 0) Color.TRANSPARENT
                else ResourcesCompat.getColor(
                    applicationContext.resources,
                    it, null
                )
            }
        builder.setColor(color)

        // Passing null leaves the notification without a large icon.
        builder.setLargeIcon(image)
        builder.setContentTitle(title)
        builder.setContentText(body)
        // The notification is dismissed when the user taps it.
        builder.setAutoCancel(true)
        builder.setSound(defaultSoundUri)
        builder.setContentIntent(pendingIntent)

        // Every notification uses ID 0, so a new one replaces the previous one instead of
        // stacking.
        val id = INITIAL_NOTIFICATION_ID
        notificationManager.notify(id, builder.build())
    }

    companion object {
        private const val TYPE_OPEN_LINK = "open_link"
        private const val TYPE_DEFAULT = "default"

        /**
         * Input data keys; KEY_TYPE and KEY_CLICK_LINK are also reused as extra names in the
         * launch intent.
         */
        private const val KEY_TYPE = "type"
        private const val KEY_BODY = "body"
        private const val KEY_TITLE = "title"
        private const val KEY_CLICK_LINK = "click_link"
        private const val KEY_IMAGE_NAME = "image_name"

        private const val ID_MARKETING_CHANNEL = "marketing"

        private const val INITIAL_NOTIFICATION_ID = 0
        /**
         * These are Firebase Messaging's default notification color and icon meta-data keys, so
         * the manifest entries already set for Firebase apply here too.
         */
        private const val NOTIFICATION_COLOR_META_DATA_KEY =
            "com.google.firebase.messaging.default_notification_color"
        private const val NOTIFICATION_ICON_META_DATA_KEY =
            "com.google.firebase.messaging.default_notification_icon"
    }
}
