package unnamed;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Counts starts and reports whether notifications are enabled.
 */
public final class NotificationsStartObserver implements DefaultLifecycleObserver {
    public final BaseApplication host;

    public NotificationsStartObserver(BaseApplication host) {
        this.host = host;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Increase the start counter
        SettingsRepository counter = host.mainScope;
        int count = counter.getLaunchCount() + 1;
        // Each start adds one to the stored count under the key provider's key. There is no upper
        // limit.
        counter.store.putInt(count, counter.keys.getLaunchCountKey());

        // Check if the notifications are enabled and report the result.
        String enabled = NotificationManagerCompat.from(host).areNotificationsEnabled() + "";
        AnalyticsLogger.instance.setProperty("notifications_enabled", enabled);
    }
}
