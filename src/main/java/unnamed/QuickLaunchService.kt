/*
 * Posts one ongoing notification under a fixed id, so each update replaces the one shown.
 * setEnabled stores the switch and then either cancels or goes through reset, which sets active
 * before update reads it; update rebuilds the whole notification from the given battery state and
 * active, creating the channel on the first post.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import zenvetec.mirror.free.R
import zenvetec.mirror.notification.NotificationBroadcastReceiver
import zenvetec.mirror.utils.battery.BatteryHelper
import zenvetec.mirror.utils.battery.BatteryState

/**
 * The quick-launch notification, whose buttons switch the light and open the app without
 * unlocking the whole app first.
 */
object QuickLaunchService {

    /** Stored true while the user keeps the quick-launch notification switched on. */
    const val ENABLED_KEY = "FLASHLIGHT_NOTIFICATION_ENABLED"

    /** Broadcast by the notification's buttons; NotificationBroadcastReceiver handles both. */
    const val ACTION_ENABLE = "com.zenrolio.flashlight.enable"
    const val ACTION_DISABLE = "com.zenrolio.flashlight.disable"

    /**
     * The system fixes a channel's importance once it exists, so changing IMPORTANCE_LOW below
     * affects only devices where the channel has not been created yet.
     */
    private const val CHANNEL_ID = "quick_launch"

    /** The marketing notification (NotificationWorker) uses id 0. */
    private const val NOTIFICATION_ID = 1

    /**
     * True while the notification offers to switch the light on. ListenerRegistry clears it when
     * the light is switched on from the notification, which then offers to switch it off; reset
     * sets it again.
     */
    @JvmField
    var active = false

    /**
     * Settings of the notification, read from the app's shared preferences store.
     */
    @JvmStatic
    fun getPreferences(): Preferences = Preferences(BaseApplication.getComponent())

    /** The application context the notification is built in. */
    @JvmStatic
    fun current(): Context = BaseApplication.getInstance().applicationContext

    /**
     * Stores the drawer's quick-launch switch and shows or removes the notification to match.
     */
    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        // The switch is stored before the notification is posted or removed, so the stored value
        // holds even if posting throws.
        getPreferences().setEnabled(enabled)
        if (enabled) {
            showEnabledNotification()
        } else {
            cancel()
        }
    }

    /** Shows the notification of a switched-on quick launch, e.g. again after boot. */
    @JvmStatic
    fun showEnabledNotification() {
        // Goes through reset, so a freshly shown notification always offers to switch the light
        // on, even when active had been cleared.
        reset()
    }

    /** Back to the resting notification: the current battery state and the switch-on button. */
    @JvmStatic
    fun reset() {
        active = true
        // active must be set before update reads it; the battery state is read fresh from the
        // system here.
        update(BatteryHelper.fromContext(current()))
    }

    /**
     * Posts the notification, or replaces the one shown, with the given battery state. Tapping it
     * opens the app; its button switches the light on or off, depending on active.
     */
    @JvmStatic
    fun update(battery: BatteryState) {
        val context = current()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26; the system keeps the channel once created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.quick_launch_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // The launcher activity, told that it was started from the notification.
        val launchIntent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("from_notification", true)
            .putExtra("allow_start_activity", true)
        // Request code 0 and matching intents make each update reuse the same PendingIntent;
        // FLAG_UPDATE_CURRENT replaces its extras instead of keeping the first ones.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // With active true the button sends ACTION_ENABLE labelled quick_launch_enable; once
        // active is cleared and update runs again, it sends ACTION_DISABLE labelled
        // quick_launch_disable.
        val action = if (active) ACTION_ENABLE else ACTION_DISABLE
        val buttonIntent = Intent(context, NotificationBroadcastReceiver::class.java).setAction(action)
        val buttonText = if (active) R.string.quick_launch_enable else R.string.quick_launch_disable
        // While charging the small icon shows the charge (0 means no charge icon).
        val chargeIcon = battery.iconResource
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(if (chargeIcon != 0) chargeIcon else R.drawable.ic_quick_launch)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.quick_launch_battery, battery.level))
            .setSubText(context.getString(battery.speed.textResource))
            .setContentIntent(PendingIntent.getActivity(context, 0, launchIntent, flags))
            .addAction(0, context.getString(buttonText), PendingIntent.getBroadcast(context, 0, buttonIntent, flags))
            .setOngoing(true)
            .setShowWhen(false)
            .setPriority(NotificationCompat.PRIORITY_LOW)
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    /** Removes the notification. */
    @JvmStatic
    fun cancel() {
        val manager = current().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Leaves active and the stored switch unchanged and keeps the channel.
        manager.cancel(NOTIFICATION_ID)
    }

    /**
     * Reads and writes ENABLED_KEY in the given store; getPreferences makes a new instance per
     * call, so no value is cached between calls.
     */
    class Preferences(private val store: PreferencesStore) {

        /** Off until the user switches it on. */
        fun isEnabled(): Boolean = store.getBoolean(ENABLED_KEY, false)

        fun setEnabled(enabled: Boolean) {
            store.putBoolean(ENABLED_KEY, enabled)
        }
    }
}
