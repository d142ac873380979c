package unnamed;

/**
 * A party kept in ListenerRegistry.listeners: for each one, notifyListeners brings the
 * quick-launch notification up to date when the light is switched from the notification.
 */
public interface RegistryListener {
}
