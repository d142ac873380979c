/*
 * The two callbacks a delayed action calls: refresh, optionally animated, or dismiss.
 */
package unnamed;

/**
 * Something a DelayedAction refreshes or dismisses later.
 */
public interface DelayedOwner {
    void refresh(boolean animate);

    void dismiss();
}
