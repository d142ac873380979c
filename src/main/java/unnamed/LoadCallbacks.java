package unnamed;

/**
 * Callbacks of AppOpenAdManager's app-open ad requests.
 */
public final class LoadCallbacks {
}
