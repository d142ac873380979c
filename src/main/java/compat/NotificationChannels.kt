/*
 * Keeps the channel's name and description in two fields between calls, so prepare must run before
 * createChannel and configure, or the channel gets empty texts; findChannel needs neither. Nothing
 * here registers the channel with the system.
 */
package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import unnamed.BaseApplication
import zenvetec.mirror.free.R

/**
 * The marketing notification channel, in steps the caller runs behind its API 26 check (channels
 * exist only from there): look it up, read its texts, create it, configure it.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    /** The channel the marketing notifications are posted on (NotificationWorker's ID_MARKETING_CHANNEL). */
    const val ID = "marketing"

    /**
     * Empty until prepare runs; as object state they keep the texts read last, so a language
     * change shows only after prepare is called again.
     */
    private var name: CharSequence = ""
    private var description: String = ""

    /** The channel as the system keeps it, or null while it has not been created. */
    @JvmStatic
    fun findChannel(manager: NotificationManager): NotificationChannel? = manager.getNotificationChannel(ID)

    /** Reads the channel's name and description, shown in the app's notification settings. */
    @JvmStatic
    fun prepare() {
        val context = BaseApplication.getInstance()
        name = context.getString(R.string.marketing_channel_name)
        description = context.getString(R.string.marketing_channel_description)
    }

    /** A new channel with the texts read by prepare; default importance, so it makes a sound. */
    @JvmStatic
    fun createChannel(): NotificationChannel =
        NotificationChannel(ID, name, NotificationManager.IMPORTANCE_DEFAULT)

    @JvmStatic
    fun configure(channel: NotificationChannel) {
        // The system ignores lights and vibration changed after a channel is created, so this must
        // run before the channel is handed to NotificationManager.
        channel.description = description
        channel.enableLights(true)
        channel.enableVibration(true)
    }
}
