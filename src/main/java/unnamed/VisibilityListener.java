/*
 * Callers pass an EventKind plus one boolean; nothing here ties the two together.
 */
package unnamed;

/**
 * Told of an event of some kind together with a flag.
 */
public interface VisibilityListener {
    void onVisibilityChange(EventKind kind, boolean flag);
}
