/*
 * A Runnable run for an outgoing click, with its action selected by kind; only kind 2 exists, and
 * it sets a static flag that is read elsewhere.
 */
package unnamed;

/**
 * Runs when the app sends the user out to a ClickTarget; what it does depends on kind.
 * Kind 2: the user comes back from the store or the web page, which must not count as an app open,
 * so AppOpenAdManager skips its next show.
 */
public final class ClickHandler implements Runnable {
    public final int kind;

    public ClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                AppOpenAdManager.skipNextShow = true;
                return;
            default:
                // Unknown kinds fail when run, not when constructed.
                throw new IllegalArgumentException("No click handler for kind " + kind);
        }
    }
}
