/*
 * The two destinations, used as the keys of ClickRegistry.handlers.
 */
package unnamed;

/**
 * Where a click in the app takes the user outside the app.
 */
public enum ClickTarget {
    GoToAppStore,
    OpenWebPage
}
