/*
 * Lets each caller choose which preference key holds the launch count.
 */
package unnamed;

/**
 * Names the preference key the launch count is stored under.
 */
public interface LaunchCountKeyProvider {
    String getLaunchCountKey();
}
