/*
 * Looks up WebView profiles by name for callers that need one.
 */
package unnamed;

/**
 * Gives the WebView profile with a name, creating it if needed.
 */
public interface ProfileProvider {
    WebProfile getProfile(String name);
}
