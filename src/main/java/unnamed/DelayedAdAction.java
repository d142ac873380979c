/*
 * A Runnable that announces a capped ad's readiness again after a wait, as long as the listener
 * has not moved on to another config.
 */
package unnamed;

/**
 * Posted by a kind 1 MultiTypeListener when its ready ad is still inside its frequency cap. When
 * the wait is over it reports the ad ready again, so the listener re-checks the cap: a display in
 * the meantime restarts the wait, otherwise nothing more is posted.
 */
public final class DelayedAdAction implements Runnable {
    public final MultiTypeListener listener;
    public final InterstitialAdConfig config;

    public DelayedAdAction(MultiTypeListener listener, InterstitialAdConfig config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void run() {
        // Only while the listener still serves this config; kind 1 keeps its config in source.
        if (listener.source == config) {
            // The check above compares references, so an equal but separate config does not count
            // as the same one.
            listener.onAdReady(true);
        }
    }
}
