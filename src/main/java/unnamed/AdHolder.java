/*
 * Holds what one interstitial unit needs around its dispatcher: the configuration, the execution
 * context, the logger, the activity and the paused flag that gates starting. The dispatcher and
 * its listener are filled in afterwards, so code that reads them must allow for null.
 */
package unnamed;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.AdReadyListener;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;

/**
 * Loading state of one interstitial ad unit. Its dispatcher is created later on the main thread
 * (DispatchRunnable kind 7), which also routes the dispatcher's ready events to adReadyListener.
 */
public final class AdHolder {
    /**
     * The unit's configuration: it builds the ad units (adConfig) and gives the expiry (adSettings).
     */
    public final InterstitialAdConfig adConfig;
    public final InterstitialAdConfig adSettings;
    /**
     * The activity new ad units are built for; null until one is set.
     */
    public Activity adContext;
    /**
     * The execution context the ad units (adContainer) and the dispatcher (adUnits) schedule on.
     */
    public final IAdExecutionContext adContainer;
    public final IAdExecutionContext adUnits;
    public final Logger2 logger;
    /**
     * Null until created.
     */
    public InterstitialAdsDispatcher dispatcher;
    /**
     * Null until set; nothing in this class assigns it.
     */
    public AdReadyListener adReadyListener;
    /**
     * Starts true: the dispatcher is started only once the holder has been resumed.
     */
    public boolean paused = true;

    /**
     * Each argument fills two fields, so adConfig and adSettings are one object, and adContainer
     * and adUnits are one object.
     */
    public AdHolder(InterstitialAdConfig config, IAdExecutionContext executionContext, Logger2 logger) {
        this.adConfig = config;
        this.adSettings = config;
        this.adContainer = executionContext;
        this.adUnits = executionContext;
        this.logger = logger;
    }
}
