/*
 * A LoggingAdStatusListener set up from the unit's configuration; the poststitial choice is read
 * once, when the forwarder is built, and stays fixed.
 */
package unnamed;

import com.zenrolio.foundation.advertising.provider.LoggingAdStatusListener;

/**
 * Logs the status events of an interstitial ad unit as interstitial or poststitial events, as the
 * unit's configuration says.
 */
public final class AdStatusForwarder extends LoggingAdStatusListener {
    public final InterstitialAdConfig config;

    public AdStatusForwarder(InterstitialAdConfig config) {
        super(config.isPoststitial());
        this.config = config;
    }
}
