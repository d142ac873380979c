package unnamed;

/**
 * Requests AppOpenAdManager's app-open ads.
 */
public final class AppOpenAdLoader {
}
