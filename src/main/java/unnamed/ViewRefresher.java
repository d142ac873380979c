/*
 * A single no-argument redraw hook; implementers decide what refresh redraws.
 */
package unnamed;

/**
 * Something redrawn from a posted task (DispatchRunnable2 kind 15).
 */
public interface ViewRefresher {
    void refresh();
}
