package unnamed;

/**
 * Callbacks of AppOpenAdManager's app-open ads while they are on screen.
 */
public final class DisplayCallbacks {
}
