package unnamed;

/**
 * A pager whose scroll ends in a posted task (DispatchRunnable2's default kind): the scroll state
 * goes back to idle (0) and the pages are laid out for the new position (ViewPager keeps both
 * package private).
 */
public interface ScrollSettler {
    void setScrollState(int state);

    void populate();
}
