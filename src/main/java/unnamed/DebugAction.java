/*
 * Bundles a debug menu entry's two texts with the TypedSupplier stored as its click handler, all
 * fixed at construction.
 */
package unnamed;

/**
 * A clickable item of the debug menu. key is the text shown as its title, title the text under it.
 */
public final class DebugAction {
    public final String key;
    public final String title;
    public final TypedSupplier onClickListener;

    public DebugAction(String key, String title, TypedSupplier onClickListener) {
        this.key = key;
        this.title = title;
        this.onClickListener = onClickListener;
    }
}
