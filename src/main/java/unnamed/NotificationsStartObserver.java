package unnamed;

/**
 * Counts starts and reports whether notifications are enabled.
 */
public final class NotificationsStartObserver implements StartObserver {
    public final NotificationHost host;

    public NotificationsStartObserver(NotificationHost host) {
        this.host = host;
    }

    @Override
    public void onStart(LifecycleSource owner) {
        // Increase the start counter
        LaunchCounter counter = host.launchCounter;
        int count = counter.getCount() + 1;
        // Each start adds one to the stored count under the key provider's key. There is no upper
        // limit.
        counter.preferences.putCount(count, counter.keyProvider.getKey());

        // Check if the notifications are enabled and report the result.
        String enabled = new NotificationChecker(host).notificationManager.areNotificationsEnabled() + "";
        AnalyticsLogger.instance.setProperty("notifications_enabled", enabled);
    }
}
