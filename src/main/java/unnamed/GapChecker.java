/*
 * Lets a caller run a staggered grid's gap check and read its boolean result.
 */
package unnamed;

/**
 * A staggered grid that checks, after scrolling settles, for gaps left between its spans and
 * lays out again if it finds any (StaggeredGridLayoutManager keeps its check package private);
 * DispatchRunnable2 kind 16 runs the check.
 */
public interface GapChecker {
    boolean checkForGaps();
}
