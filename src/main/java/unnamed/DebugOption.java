/*
 * Bundles a debug menu switch's preference key, its title and summary texts, and the
 * OptionListener held for its changes, all fixed at construction.
 */
package unnamed;

/**
 * A switch of the debug menu, whose state the preference screen keeps under key.
 */
public final class DebugOption {
    public final String key;
    public final String title;
    public final String summary;
    public final OptionListener onChangeListener;

    public DebugOption(String key, String title, String summary, OptionListener onChangeListener) {
        this.key = key;
        this.title = title;
        this.summary = summary;
        this.onChangeListener = onChangeListener;
    }
}
