/*
 * Mediates one banner slot across an ordered list of ad units: it searches them in list order for
 * one that delivers an ad, then shows exactly one unit and hides the rest. A cycle starts with
 * prepareNextAd, which either reuses an already-loaded ad or walks the units through
 * tryRequestNextAd. That walk skips units and requests from the first eligible one, guarded by a
 * soft timeout. The unit callbacks wired in add lead to handleReceivedAd, which raises adReady so
 * showPreparedAd has something to show, or to handleFailedToReceiveAd, which moves the search on.
 * The shared fields currentAd, adRequestSequenceId, adState and paused tie these steps together,
 * and scheduled timeout actions compare sequence ids to ignore stale timers.
 */
package com.zenrolio.foundation.advertising.mediation;

import events.Action;
import events.Event;
import events.Unit;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;
import com.zenrolio.foundation.advertising.provider.SimpleBannerAdUnitListener;
import com.zenrolio.foundation.time.TimeHelper;
import com.zenrolio.foundation.common.StringHelper;
import com.zenrolio.foundation.common.logging.Logger2;
import com.zenrolio.foundation.common.logging.LoggerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

public class AdUnitMediator implements IAdUnitMediator {
    /**
     * Static (showDuringStartup) units stay up at most 30 000 ms; past that, the next
     * tryRequestNextAd hides them before advancing.
     */
    private final static int STATIC_AD_UNIT_MAX_DISPLAY_TIME_MS = 30 * 1000;
    private final static float MINIMUM_AD_DISPLAY_TIME_FACTOR = 0.666f;
    private final Random randomGenerator;
    private final ArrayList<IAdUnitLogic> adUnits;
    private final IAdUsageLogger adUsageLogger;
    private final IAdDiagnostics adDiagnostics;
    private final IAdExecutionContext executionContext;
    private final Event<Unit> adReady;
    private final Event<IAdUnitLogic> adDisplayed;
    
    private static final Logger2 log = LoggerFactory.getLogger("AdUnitMediator");

    private IAdUnitLogic currentRequestingUnit;
    private IAdUnitLogic currentDisplayingUnit;
    /**
     * Set to adRequestSequenceId when an ad is shown; while the two stay equal, no search step has
     * run since, and any unit's failure restarts the search.
     */
    private int adDisplayingRequestSequenceId;
    /**
     * Incremented on every tryRequestNextAd step; timeout actions capture it and do nothing once
     * it has moved on.
     */
    private int adRequestSequenceId;
    private long currentDisplayingUnitTime;
    private boolean adRequestsDisabled;
    private AdState adState;
    private boolean paused;
    /**
     * Index of the unit the search last reached: -1 means the next step starts at index 0, and a
     * value at or past adUnits.size() means the search ran out of units.
     */
    private int currentAd;

    public AdUnitMediator(IAdUsageLogger adUsageLogger,
                          IAdExecutionContext executionContext,
                          IAdDiagnostics adDiagnostics) {
        this.executionContext = executionContext;
        this.adDiagnostics = adDiagnostics;
        adUnits = new ArrayList<IAdUnitLogic>();
        this.adUsageLogger = adUsageLogger;

        randomGenerator = new Random(System.currentTimeMillis());
        adReady = new Event<Unit>();
        adDisplayed = new Event<IAdUnitLogic>();
        adState = AdState.Idle;
        currentAd = -1;
    }

    public void add(final IAdUnitLogic adUnitLogic) {

        // Each callback is bound to the unit it was registered on, so the handlers know which unit
        // reported.
        SimpleBannerAdUnitListener listener = new SimpleBannerAdUnitListener() {
            public void onUpdateMediatedProviderStatus(Class<? extends AdUnitConfiguration> type, String name, AdStatus status) {
                handleUpdateMediatedProviderStatus(adUnitLogic, name, type, status);
            }

            public void onReceivedAd() {
                handleReceivedAd(adUnitLogic);
            }

            public void onAdFailure(String reason) {
                handleFailedToReceiveAd(adUnitLogic, reason);
            }

            public void onAdExpanded() {
                handleAdExpanded(adUnitLogic);
            }

            public void onAdCollapsed() {
                handleAdCollapsed(adUnitLogic);
            }
        };

        adUnitLogic.addListener(listener);
        // New units start hidden; only showPreparedAd makes one visible.
        adUnitLogic.hideAd(false);

        adUnits.add(adUnitLogic);

        // If the search already ran past the end of the list, it resumes at the new unit. Example:
        // two units with currentAd 2, then adding a third gives size 3, so currentAd becomes 1,
        // and the step increments it to index 2.
        if (currentAd >= adUnits.size() - 1) {
            currentAd = adUnits.size() - 2;
            tryRequestNextAd();
        }
    }

    public Event<Unit> getAdReady() {
        return adReady;
    }

    public Event<IAdUnitLogic> getAdDisplayed() {
        return adDisplayed;
    }

    public void prepareNextAd() {
        adDiagnostics.beginPreparingAd(IAdDiagnostics.AdType.BANNER);

        if (adUnits.isEmpty()) {
            logSearchStatus(null, "No ad units are configured.");
        } else if (adRequestsDisabled) {
            logSearchStatus(null, "Skipping ad request because ads are disabled (probably displaying an ad right now).");
        } else {
            // A cycle that is still Searching when the next one begins found nothing in time, so
            // it is counted as missed.
            if (adState == AdState.Searching) {
                adUsageLogger.logAdMissedCycle();
            }

            adState = AdState.Idle;

            // Check to see if there is a mediated ad that is already loaded
            for (IAdUnitLogic adUnitLogic : adUnits) {
                // A loaded ad ends the cycle without a search; adReady is raised on the UI thread
                // 50 ms later rather than from inside this call.
                if (adUnitLogic.hasPendingAd()) {
                    logSearchStatus(adUnitLogic.getSettingsName(), "Found ad already prepared.");

                    class AdReadyAction extends Action {
                        public void Invoke() {
                            adReady.raise(AdUnitMediator.this, Unit.INSTANCE);
                        }
                    }
                    executionContext.scheduleOnUiThread(new AdReadyAction(), 50);
                    return;
                }
            }

            log.info("Beginning search for next ad.");
            // Resetting to -1 makes the first step examine index 0.
            currentAd = -1;
            adState = AdState.Searching;
            tryRequestNextAd();
        }
    }

    public void showPreparedAd() {
        // While paused, nothing is shown and the requesting unit is paused again in case it was
        // resumed.
        if (paused) {
            // Pause the current requesting unit while we are paused.
            if (currentRequestingUnit != null) {
                log.debug("showPreparedAd pause %s", currentRequestingUnit.getSettingsName());
                currentRequestingUnit.pause();
            }
            logSearchStatus(null, "Not showing prepared ad because we are paused");
            return;
        }

        // Find the ad we should display
        IAdUnitLogic pendingAdUnitLogic = null;
        // The first pending non-static unit wins; static ones are taken only as a fallback.
        // Example: [A static, B normal] both pending picks B; if all pending units are static, the
        // last one is picked.
        for (IAdUnitLogic adUnitLogic : adUnits) {
            if (!adUnitLogic.hasPendingAd()) {
                continue;
            }

            pendingAdUnitLogic = adUnitLogic;
            if (!pendingAdUnitLogic.showDuringStartup()) {
                break;
            }
        }

        if (pendingAdUnitLogic == null) {
            return;
        }

        // Activate the found ad. Deactivate the others.
        for (IAdUnitLogic adUnitLogic : adUnits) {
            // Only the chosen unit is shown, and only when nothing is displaying yet; every other
            // unit is hidden.
            if (adState != AdState.Displaying && adUnitLogic == pendingAdUnitLogic) {
                showAdUnitLogic(adUnitLogic);
                adState = AdState.Displaying;
                // Records which search step produced the shown ad; see handleFailedToReceiveAd.
                adDisplayingRequestSequenceId = adRequestSequenceId;
            } else {
                adUnitLogic.hideAd(false);
            }
        }
    }

    /**
     * Records the unit and start time that the 30 s static limit in tryRequestNextAd uses, then
     * shows the unit.
     */
    private void showAdUnitLogic(final IAdUnitLogic adUnitLogic) {
        adUsageLogger.logAdDisplayed(adUnitLogic);
        log.info("Displaying ad for %s", adUnitLogic.getAdUnitId());
        currentDisplayingUnit = adUnitLogic;
        currentDisplayingUnitTime = TimeHelper.getCurrentMillis();

        adUnitLogic.showAd();

        class AdDisplayedAction extends Action {
            public void Invoke() {
                adDiagnostics.setCurrentlyDisplayingAd(IAdDiagnostics.AdType.BANNER, adUnitLogic.getSettingsName(), AdUnitConfiguration.getProviderName(adUnitLogic.getMediatedAdType()));
                adDisplayed.raise(this, adUnitLogic);
            }
        }

        // Diagnostics and adDisplayed listeners are notified on the UI thread after showAd has
        // been called.
        executionContext.scheduleOnUiThread(new AdDisplayedAction());
    }

    public void hideAds(boolean wasPurchased) {
        for (IAdUnitLogic adUnitLogic : adUnits) {
            adUnitLogic.hideAd(wasPurchased);
        }
    }

    public void destroyAds() {
        for (IAdUnitLogic adUnitLogic : adUnits) {
            adUnitLogic.destroyAd();
        }

        adUnits.clear();
    }

    public void pauseAds() {
        log.debug("pauseAds");
        if (currentRequestingUnit != null) {
            log.debug("pauseAds pause %s", currentRequestingUnit.getSettingsName());
            currentRequestingUnit.pause();
        }
        // The flag blocks showPreparedAd and tryRequestNextAd until resumeAds; of all the units,
        // only the requesting one is paused.
        paused = true;
        adUsageLogger.pause();
    }

    public void resumeAds() {
        log.debug("resumeAds");
        if (currentRequestingUnit != null) {
            log.debug("resumeAds resume %s", currentRequestingUnit.getSettingsName());
            currentRequestingUnit.resume();
        }
        paused = false;
    }

    private void logSearchStatus(String name, String format, Object... params) {
        // The status is formatted once and sent to both the log and diagnostics; a null name means
        // the message concerns the whole search.
        String status = StringHelper.format(format, params);
        log.info("%s - %s", status, name);
        adDiagnostics.setAdSearchStatus(IAdDiagnostics.AdType.BANNER, name, status);
    }

    private void handleAdCollapsed(final IAdUnitLogic adUnitLogic) {
        log.info("Collapsed ad for %s", adUnitLogic.getAdUnitId());
    }

    private void handleAdExpanded(final IAdUnitLogic adUnitLogic) {
        adUsageLogger.logAdExpanded(adUnitLogic);
        log.info("Expanding ad for %s", adUnitLogic.getAdUnitId());
    }

    private void handleUpdateMediatedProviderStatus(final IAdUnitLogic adUnitLogic, String name, Class<? extends AdUnitConfiguration> clazz, AdStatus status) {
        String placementName = adUnitLogic.getSettingsName();
        String adName;

        // An empty or null name falls back to the provider name of the configuration class.
        if (StringHelper.isNullOrEmpty(name)) {
            adName = AdUnitConfiguration.getProviderName(clazz);
        } else {
            adName = name;
        }

        adUsageLogger.logUpdateMediatedProviderStatus(placementName, adName, status);

        String statusString = status.toString();

        log.info("%s (%s) - %s", placementName, adName, statusString);
        adDiagnostics.setAdProviderStatus(IAdDiagnostics.AdType.BANNER, placementName, adName, statusString);
    }

    private void handleFailedToReceiveAd(final IAdUnitLogic adUnitLogic, final String reason) {
        log.info("Ad request failed for %s - %s", adUnitLogic.getSettingsName(), reason);
        adDiagnostics.setAdProviderFailedStatus(IAdDiagnostics.AdType.BANNER, adUnitLogic.getSettingsName(),reason );

        adUsageLogger.logAdFailed(adUnitLogic, reason);

        // The search moves on if no step has run since the current ad was shown, or if the failing
        // unit is the one the active search is waiting on; other late failures are only logged.
        if (adDisplayingRequestSequenceId == adRequestSequenceId
                || (adState == AdState.Searching && currentRequestingUnit == adUnitLogic)) {
            tryRequestNextAd();
        }
    }

    private void tryRequestNextAd() {
        // Returning here leaves currentAd where it is, so a later add or prepareNextAd decides
        // where the search resumes.
        if (paused) {
            logSearchStatus(null, "Ending ad search because we are paused");
            return;
        }
        // If we have a static ad and it is over maxDisplayTime then hide it and show the next ad
        boolean isDisplayingStatic = currentDisplayingUnit != null && currentDisplayingUnit.showDuringStartup();
        // Example: a static ad shown at t=0 and checked at t=31000 gives 31000 > 30000, so it is
        // hidden and cleared.
        if (isDisplayingStatic && TimeHelper.getCurrentMillis() - currentDisplayingUnitTime
                > STATIC_AD_UNIT_MAX_DISPLAY_TIME_MS) {
            // Hide the current ad
            currentDisplayingUnit.hideAd(false);
            currentDisplayingUnit = null;
        }

        // Bumping the id makes every earlier timeout action stale, even when this step only skips
        // a unit.
        adRequestSequenceId++;
        currentAd++;

        // Past the last unit, the search stops with adState still Searching.
        if (currentAd >= adUnits.size()) {
            return;
        }

        final IAdUnitLogic adUnitLogic = adUnits.get(currentAd);

        String name = adUnitLogic.getSettingsName();

        // Display previously cached ad
        if (adUnitLogic.hasPendingAd()) {
            // An ad already loaded is handled as if just received, without a new request.
            logSearchStatus(name, "Displalying previously loaded ad (%d)", currentAd);

            setCurrentRequestingUnit(adUnitLogic);
            handleReceivedAd(adUnitLogic);
            return;
        }

        if (adUnitLogic.hasPendingRequest()) {
            // Each skip recurses into the next index; the depth is bounded by the number of units.
            logSearchStatus(name, "Skipping ad (%d) because it is still requesting", currentAd);
            tryRequestNextAd();
            return;
        }

        // Have a chance of skipping if showRate is specified
        if (adUnitLogic.getShowRate() < 1.0f && (randomGenerator.nextFloat() >= adUnitLogic.getShowRate())) {
            // Reached with probability 1 - showRate, because nextFloat lies in [0,1). Example:
            // showRate 0.25 skips about 75% of the time, and a rate of 1.0 or more never skips.
            logSearchStatus(name, "Skipping ad (%d) based on showRate", currentAd);

            tryRequestNextAd();
            return;
        }

        if (adUnitLogic.showDuringStartup() && currentRequestingUnit != null) {
            // Static units are requested only while no requesting unit has been set.
            logSearchStatus(name, "Skipping ad (%d) because it's static", currentAd);

            tryRequestNextAd();
            return;
        }

        if (adUnitLogic.shouldFailNonPersonalizedAds()) {
            logSearchStatus(name, "Skipping ad (%d) because it is non-personalized", currentAd);

            tryRequestNextAd();
            return;
        }

        requestAdForAdUnitLogic(adUnitLogic);
    }

    /**
     * Requests from the unit, then arms a soft timeout that moves the search on if the unit stops
     * making progress.
     */
    private void requestAdForAdUnitLogic(final IAdUnitLogic adUnitLogic) {
        adUnitLogic.getAdUnitId();
        final String adSettingsName = adUnitLogic.getSettingsName();
        final int adUnitIndex = currentAd;
        // The index and sequence id are captured so that the timeout action can tell whether the
        // search has moved past this request.
        final int currentAdRequestSequenceId = adRequestSequenceId;
        String searchModifier = adUnitLogic.getSearchModifier();
        String adRequestString;
        if (StringHelper.isNullOrEmpty(searchModifier)) {
            adRequestString = "";
        } else {
            adRequestString = "with " + searchModifier + " ";
        }

        logSearchStatus(adSettingsName, "Requesting ad %s(%d)", adRequestString, adUnitIndex);

        // The unit that was requesting before is paused here (see setCurrentRequestingUnit).
        setCurrentRequestingUnit(adUnitLogic);
        adUsageLogger.logAdRequested(adUnitLogic);
        adUnitLogic.requestAd();

        // Start a new timer on a timeout
        final int softTimeoutMillis = adUnitLogic.getSoftTimeoutSeconds() * 1000;
        // The timer holds the unit only weakly; if the unit is collected, heartbeatDeltaMillis
        // becomes -1 and the timeout falls through to the next ad.
        final WeakReference<IAdUnitLogic> adUnitLogicReference = new WeakReference<IAdUnitLogic>(adUnitLogic);
        class TryRequestNextAdAction extends Action {
            public void Invoke() {
                if (AdUnitMediator.this == null) {
                    return;
                }
                // Case: We have moved to a new ad, in which case we need to stop checking with this ad... return
                if (currentAdRequestSequenceId != adRequestSequenceId) {
                    return;
                }
                // Case: We have succeeded or should stop looking for other ads for some reason.
                if (adState != AdState.Searching) {
                    return;
                }

                IAdUnitLogic adUnitLogic = adUnitLogicReference.get();

                int heartbeatDeltaMillis;
                // A unit that reported a heartbeat within the timeout is treated as still working.
                if(adUnitLogic != null) {
                    heartbeatDeltaMillis = adUnitLogic.getTimeSinceLastHeartbeatMilliseconds();
                } else {
                    heartbeatDeltaMillis = -1;
                }

                // If the adUnit is still requesting, reset the timer so that we can try again after it gives up
                if (heartbeatDeltaMillis >= 0 && heartbeatDeltaMillis < softTimeoutMillis) {
                    // Example: a 10 000 ms timeout with the last heartbeat 4000 ms ago reschedules
                    // this same action 6000 ms later, with the same captured sequence id.
                    logSearchStatus(adSettingsName, "Soft timeout delayed (%d)", adUnitIndex);

                    executionContext.scheduleOnUiThread(this, softTimeoutMillis - heartbeatDeltaMillis);
                    return;
                }

                logSearchStatus(adSettingsName, "Soft timeout (%d)... trying next ad", adUnitIndex);

                adUsageLogger.logAdSoftTimeout(adUnitLogic);

                tryRequestNextAd();
            }
        }
        // softTimeoutMillis is getSoftTimeoutSeconds() * 1000, so 0 seconds fires on the next
        // UI-thread turn.
        executionContext.scheduleOnUiThread(new TryRequestNextAdAction(), softTimeoutMillis);

        // Static ads don't hold up the search; move on to the next ad.
        if (adUnitLogic.showDuringStartup()) {
            // The recursive step also bumps adRequestSequenceId, so the static unit's timeout
            // becomes stale at once.
            tryRequestNextAd();
        }
    }

    private void handleReceivedAd(final IAdUnitLogic adUnitLogic) {
        String adName = adUnitLogic.getSettingsName();

        // True when a static ad is on screen, which a real ad is allowed to replace.
        boolean showDuringStartup = currentDisplayingUnit != null && currentDisplayingUnit.showDuringStartup();
        // A normal ad is on screen, so the new one stays pending and is found by the next
        // prepareNextAd.
        if (adState == AdState.Displaying && !showDuringStartup) {
            adUsageLogger.logAdLoaded(adUnitLogic, "Already displaying");

            logSearchStatus(adName, "Received ad while displaying ad... (will display later)");
            return;
        }

        // Example: the search is at index 1 when unit 3 loads; the ad stays pending until the
        // search or the next cycle reaches it.
        if (indexOfAdUnit(adUnitLogic) > currentAd) {
            adUsageLogger.logAdLoaded(adUnitLogic, "Out of sequence");

            logSearchStatus(adName, "Received ad out of sequence... (will display later)");
            return;
        }

        logSearchStatus(adName, "Received ad");
        adUsageLogger.logAdLoaded(adUnitLogic, "");

        /*
         * adState will generally be Searching, except when we're showing a
         * default banner (or another static ad), in which case we want the user
         * to go back to the default as soon as we're done loading, otherwise
         * the user might get a long blank screen while waiting for the next
         * ad.
         */
        if (adState == AdState.Searching || showDuringStartup) {
            // Leaving Searching means later failures and timeouts no longer advance this cycle,
            // and a new prepareNextAd will not count it as missed.
            adState = AdState.Idle;
            adReady.raise(this, Unit.INSTANCE);
        }
    }

    private int indexOfAdUnit(final IAdUnitLogic adUnitLogic) {
        return adUnits.indexOf(adUnitLogic);
    }

    private void setCurrentRequestingUnit(IAdUnitLogic adUnitLogic) {
        // Only one unit is allowed to keep requesting: the previous unit is paused when another
        // takes over, and re-selecting the same unit does not pause it.
        if (currentRequestingUnit != null && currentRequestingUnit != adUnitLogic) {
            log.debug("setCurrentRequestingUnit pause %s", currentRequestingUnit.getSettingsName());
            currentRequestingUnit.pause();
        }
        currentRequestingUnit = adUnitLogic;
    }

    /**
     * Example: 30000 ms * 0.666 truncates to 19980 ms.
     */
    public static int getMinimumDisplayTime(int maximumDisplayTime) {
        return (int) (maximumDisplayTime * MINIMUM_AD_DISPLAY_TIME_FACTOR);
    }

    /**
     * Idle means no search is running and nothing is shown by the mediator, Searching means a
     * cycle is walking the units, and Displaying is set once showPreparedAd shows a unit.
     */
    private enum AdState {
        Idle,
        Displaying,
        Searching
    }
}
