/*
 * Keeps one ad of a given type ready to show by creating units from a factory, loading them and
 * answering their load, display, dismiss and error callbacks with the next step. At most one
 * pending action (start loading, expire, load timeout) is scheduled on the UI thread at a time,
 * because scheduling cancels the previous one. While paused, an action is saved with its target
 * time and rescheduled on resume. An aged ad moves to expiredAdUnit and stays showable while a
 * fresh one loads. showAd tries the fresh unit, then the expired one, then the factory's static
 * fallback.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.application.AnalyticsHost;
import unnamed.Logger2;
import com.zenrolio.foundation.time.TimeHelper;

import execution.ExecutionAction;

public abstract class AdsDispatcher<TAdUnit extends ContentAdUnit, TAdUnitFactory extends ContentAdUnitFactory<TAdUnit>>
        implements AdUnitListener<TAdUnit> {

    private static final int DEFAULT_TIMEOUT_SECONDS = 30;

    private static final int DEFAULT_RETRY_DELAY_SECONDS = 15;

    private static final int DEFAULT_EXPIRE_SECONDS = 300;

    /**
     * Twelve hours; on resume, an expired ad loaded longer ago than this is destroyed rather than
     * kept for showing.
     */
    private static final int DEFAULT_BACKGROUND_EXPIRE_SECONDS = 60 * 60 * 12;

    /**
     * Margin taken off the timeout when judging heartbeat staleness; with the default 30 s, a unit
     * silent for more than 25 s times out.
     */
    private static final int TIMEOUT_SLOP_SECONDS = 5;

    /**
     * A NO_FILL reported within this many milliseconds of the load request is recorded as
     * AD_THROTTLED.
     */
    private static final int THROTTLING_THRESHOLD_MS = 750;

    private final IAdExecutionContext executionContext;

    private final TAdUnitFactory adUnitFactory;

    protected final Logger2 log;

    protected final IAdDiagnostics adDiagnostics;

    protected final UsageLogger usageLogger;

    /**
     * Unit currently loading or loaded and not yet expired; this dispatcher is its AdUnitListener.
     */
    protected TAdUnit adUnit;

    /**
     * Earlier unit marked expired, still showable until a newer ad loads or a dismiss clears it.
     */
    protected TAdUnit expiredAdUnit;

    /**
     * Set only when showAd shows the fresh unit; cleared on any dismiss or on an error from that
     * unit.
     */
    protected TAdUnit currentAdUnit;

    /**
     * Fallback from the factory's createStatic, created on a loadAd that finds it null and never
     * destroyed here.
     */
    protected TAdUnit staticAdUnit;

    private boolean isPaused;

    /**
     * True when a fresh or expired unit can be shown; the static fallback is checked separately by
     * isAdLoaded.
     */
    private boolean adLoaded;

    /**
     * Last load failure, cleared by a successful load; showAd uses it to explain why nothing is
     * ready.
     */
    protected DetailedError lastAdRequestError;

    private int timeoutSeconds;

    private int retryDelaySeconds;
    
    private int expireSeconds;

    private final PendingAction startLoadingAdAction;

    private final PendingAction expireCurrentAdAction;

    private final PendingAction loadTimeoutAction;

    /**
     * The action currently scheduled on the execution context, kept so the next schedule or a
     * callback can cancel it.
     */
    private PendingAction pendingAction;

    /**
     * Action deferred while paused; resume reschedules it for whatever time remains until
     * savedActionTargetExecutionTimeMillis.
     */
    private PendingAction savedAction;

    private float savedActionTargetExecutionTimeMillis;

    /**
     * Start time of the latest load, compared with the error time to detect throttling.
     */
    private long loadAdRequestTime;

    protected abstract IAdDiagnostics.AdType getAdType();

    /**
     * Defaults go through the setters, and the three pending actions are built once and reused for
     * every scheduling.
     */
    protected AdsDispatcher(TAdUnitFactory adUnitFactory, IAdExecutionContext executionContext, IAdDiagnostics adDiagnostics,
            Logger2 logger) {
        this.adUnitFactory = adUnitFactory;
        this.executionContext = executionContext;
        this.adDiagnostics = adDiagnostics;
        log = logger;
        this.usageLogger = AnalyticsHost.getInstance().getUsageLogger();

        setRetryDelaySeconds(DEFAULT_RETRY_DELAY_SECONDS);
        setTimeoutSeconds(DEFAULT_TIMEOUT_SECONDS);
        setExpireSeconds(DEFAULT_EXPIRE_SECONDS);

        startLoadingAdAction = new PendingAction("startLoading") {
            @Override
            public void Invoke() {
                loadAd();
            }
        };

        expireCurrentAdAction = new PendingAction("expireCurrent") {
            @Override
            public void Invoke() {
                expireAd();
            }
        };

        loadTimeoutAction = new PendingAction("loadTimeout") {
            @Override
            public void Invoke() {
                loadAdTimeout();
            }
        };
    }

    /**
     * Zero selects the 30 second default; any other value, negative included, is stored as given.
     */
    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = (timeoutSeconds == 0) ? DEFAULT_TIMEOUT_SECONDS : timeoutSeconds;
    }

    public void setRetryDelaySeconds(int retryDelaySeconds) {
        this.retryDelaySeconds = (retryDelaySeconds == 0) ? DEFAULT_RETRY_DELAY_SECONDS : retryDelaySeconds;
    }

    /**
     * Zero selects 300 seconds; a negative value disables expiry, because onLoad schedules the
     * expiry action only for positive values.
     */
    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = (expireSeconds == 0) ? DEFAULT_EXPIRE_SECONDS : expireSeconds;
    }

    /**
     * Only sets the flag: an action already scheduled still runs, but any action scheduled from
     * now on is saved instead.
     */
    public void pause() {
        usageLogger.logActivity(String.format("%s.pause", getClass().getSimpleName()));
        log.debug("AdsDispatcher.pause");
        isPaused = true;
    }

    public void resume() {
        usageLogger.logActivity(String.format("%s.resume", getClass().getSimpleName()));
        log.debug("AdsDispatcher.resume");
        isPaused = false;

        // Drop the expired ad if it has been kept for too long in the background
        if ((expiredAdUnit != null) && expiredAdUnit.isExpired(DEFAULT_BACKGROUND_EXPIRE_SECONDS)) {
            expiredAdUnit = null;
        }

        if (savedAction != null) {
            // Time left until the saved target, clamped at zero; e.g. a 15 s retry saved 10 s
            // before resume runs 5 s after resume.
            float delaySeconds = Math.max(0f, (savedActionTargetExecutionTimeMillis - TimeHelper.getCurrentMillis()) / 1000f);
            schedulePendingAction(savedAction, delaySeconds);
            savedAction = null;
        }
    }

    /**
     * Starts the cycle; every later load comes from the pending actions or the unit callbacks.
     */
    public void start() {
        loadAd();
    }

    /**
     * True if a fresh or expired unit is ready, or if the static fallback has loaded.
     */
    public boolean isAdLoaded() {
        return adLoaded || staticAdUnit != null && staticAdUnit.isAdLoaded();
    }

    /**
     * Replaces adUnit with a new unit and starts loading it under a timeout. The old unit is
     * detached and destroyed, but expiredAdUnit is kept so it can still be shown meanwhile.
     */
    protected void loadAd() {
        if (isPaused) {
            // Schedule load to be attempted on resume
            schedulePendingAction(startLoadingAdAction, 1);
            return;
        }

        adDiagnostics.beginPreparingAd(getAdType());

        // The static fallback is loaded once. Its listener passes display, dismiss and error only
        // to the fallback's own show listener, ignores load, and leaves dispatcher state
        // untouched.
        if (staticAdUnit == null) {
            staticAdUnit = createStaticAdUnit();
            if (staticAdUnit != null) {
                staticAdUnit.setAdUnitListener(new AdUnitListener() {
                    @Override
                    public void onDisplay(ContentAdUnit adUnit) {
                        @SuppressWarnings("unchecked")
                        TAdUnit unit = (TAdUnit) adUnit;
                        adUnit.onDisplay(createAdInfoFromAdUnit(unit));
                    }

                    @Override
                    public void onLoad(ContentAdUnit adUnit) {
                    }

                    @Override
                    public void onError(ContentAdUnit adUnit, AdError error) {
                        @SuppressWarnings("unchecked")
                        TAdUnit unit = (TAdUnit) adUnit;
                        adUnit.onError(error.getMessage(), createAdInfoFromAdUnit(unit));
                    }

                    @Override
                    public void onDismiss(ContentAdUnit adUnit) {
                        @SuppressWarnings("unchecked")
                        TAdUnit unit = (TAdUnit) adUnit;
                        adUnit.onDismiss(createAdInfoFromAdUnit(unit));
                    }
                });
                staticAdUnit.loadAd();
            }
        }

        // The new unit is not loaded yet, so only an expired unit can count as ready now.
        adLoaded = (expiredAdUnit != null);

        // Drops a pending expiry or retry so it cannot act on the unit that is about to be
        // replaced.
        cancelPendingAction();

        if ((adUnit != null) && adUnit.isActive()) {
            log.error("Attempting to load next Ad while previous is being displayed!");
        }

        if (adUnit != null) {
            // The listener is detached before destruction so late callbacks from the old unit no
            // longer reach this dispatcher.
            adUnit.setAdUnitListener(null);
            adUnit.destroyAd();
            adUnit = null;
        }

        adUnit = createAdUnit();
        adUnit.setAdUnitListener(this);

        float timeoutDelaySeconds = timeoutSeconds;
        // The timeout is scheduled before the load begins, so a load that completes or fails at
        // once finds it already pending and cancels it.
        schedulePendingAction(loadTimeoutAction, timeoutDelaySeconds);

        // Read by onError to tell a quick NO_FILL from an ordinary one.
        loadAdRequestTime = TimeHelper.getCurrentMillis();
        adUnit.loadAd();
    }

    /**
     * Shows the first ready unit in the order fresh, expired, static; a unit already on screen or
     * a lack of any ready unit is reported through the listener's onError instead.
     */
    public void showAd(OnAdShowListener listener) {
        if (listener == null) {
            throw new NullPointerException("Listener cannot be null");
        }

        if ((adUnit != null) && adUnit.isAdLoaded()) {
            if (adUnit.isActive()) {
                log.error("Another caller is attempting to show the same ad!");
                listener.onError("Ad is already being shown", createAdInfoFromAdUnit(adUnit));
                return;
            }
            usageLogger.logActivity(String.format("%s.showAd(%s)", getClass().getSimpleName(), adUnit.getMediatedAdName()));
            // Tracked so that an error from this unit clears it; expired and static shows do not
            // set it.
            currentAdUnit = adUnit;
            adUnit.setAdShowListener(listener);
            adUnit.showAd();
        } else {
            // Fallback while the replacement loads; the fresh unit is still loading, so the aged
            // ad is shown instead.
            if (expiredAdUnit != null) {
                if (expiredAdUnit.isActive()) {
                    log.error("Another caller is attempting to show the same (expired) ad!");
                    listener.onError("Ad is already being shown", createAdInfoFromAdUnit(expiredAdUnit));
                    return;
                }
                usageLogger.logActivity(String.format("%s.showExpiredAd(%s)", getClass().getSimpleName(), expiredAdUnit.getMediatedAdName()));
                log.warn("Showing expired ad (still loading new one)");
                expiredAdUnit.setAdShowListener(listener);
                expiredAdUnit.showAd();
            } else if (staticAdUnit != null && staticAdUnit.isAdLoaded()) {
                if (staticAdUnit.isActive()) {
                    log.error("Another caller is attempting to show the same (expired) ad!");
                    listener.onError("Ad is already being shown", createAdInfoFromAdUnit(staticAdUnit));
                    return;
                }
                usageLogger.logActivity(String.format("%s.showStaticAd(%s)", getClass().getSimpleName(), staticAdUnit.getName()));
                staticAdUnit.setAdShowListener(listener);
                staticAdUnit.showAd();
            } else {
                // Nothing is ready: the message names the last load error if there was one,
                // otherwise it says no error has occurred yet.
                String message;
                AdInfo adInfo;
                if (lastAdRequestError != null) {
                    adInfo = new AdInfo(lastAdRequestError.getAdUnitName(), false, 0);
                    message = "Ad is not loaded yet (" + lastAdRequestError.getError().getMessage() + ")";
                } else {
                    adInfo = (adUnit != null) ? createAdInfoFromAdUnit(adUnit) : AdInfo.EmptyInfo;
                    message = "Ad is not loaded yet (no errors yet)";
                }
                listener.onError(message, adInfo);
            }
        }
    }

    /**
     * Replaces any pending action. While paused, the action is stored with an absolute target time
     * instead of being scheduled. Seconds become milliseconds by truncation, e.g. 1.5 s gives 1500
     * ms.
     */
    private void schedulePendingAction(PendingAction action, float delaySeconds) {
        cancelPendingAction();

        final int delayMillis = (int) (1000 * delaySeconds);

        if (isPaused) {
            savedAction = action;
            savedActionTargetExecutionTimeMillis = TimeHelper.getCurrentMillis() + delayMillis;
        } else {
            pendingAction = action;
            executionContext.scheduleOnUiThread(action, delayMillis);
        }
    }

    private void cancelPendingAction() {
        if (pendingAction != null) {
            executionContext.cancelAction(pendingAction);
            pendingAction = null;
        }
    }

    /**
     * Runs when the expiry window ends. The loaded unit moves to expiredAdUnit unless the previous
     * expired unit is on screen. In that case the current unit stays in adUnit and the following
     * loadAd destroys it. Either way a fresh load starts.
     */
    private void expireAd() {
        if ((expiredAdUnit != null) && expiredAdUnit.isActive()) {
            log.warn("Currently loaded ad expired while displaying previous expired ad... discarding it.");
        } else {
            adUnit.expire();
            expiredAdUnit = adUnit;
            adUnit = null;
        }

        loadAd();
    }

    /**
     * Detaches, destroys and forgets the unit.
     */
    private void clearExpiredAd() {
        if (expiredAdUnit != null) {
            expiredAdUnit.setAdUnitListener(null);
            expiredAdUnit.destroyAd();
            expiredAdUnit = null;
        }
    }

    /**
     * Runs a timeout after a load starts. A unit whose last heartbeat is older than the timeout
     * minus slop is abandoned and reloaded; otherwise the check is deferred. E.g. with 30 s and a
     * heartbeat 8000 ms ago, 8000 is not above 25000, so the check reruns in 30 − 8 = 22 s.
     */
    private void loadAdTimeout() {
        final int timeSinceLastHeartbeatMilliseconds = adUnit.getTimeSinceLastHeartbeatMilliseconds();
        if (timeSinceLastHeartbeatMilliseconds > ((timeoutSeconds - TIMEOUT_SLOP_SECONDS) * 1000)) {
            log.warn("Timed out attempting to load ad for %s (%08X)", adUnit.getName(), adUnit.hashCode());
            loadAd();
        } else {
            final int delaySeconds = timeoutSeconds - (timeSinceLastHeartbeatMilliseconds / 1000);
            schedulePendingAction(loadTimeoutAction, delaySeconds);
        }
    }

    /**
     * Overridable hook deciding what show listeners receive for a unit.
     */
    protected AdInfo createAdInfoFromAdUnit(TAdUnit adUnit) {
        return new AdInfo(adUnit);
    }

    private TAdUnit createAdUnit() {
        return adUnitFactory.create();
    }

    /**
     * May return null; loadAd then skips the fallback and tries again on its next call.
     */
    private TAdUnit createStaticAdUnit() {
        return adUnitFactory.createStatic();
    }

    /**
     * Cancels whatever action is pending for the current unit, such as the expiry scheduled by
     * onLoad, so an ad on screen is not expired under the viewer.
     */
    @Override
    public void onDisplay(TAdUnit adUnit) {
        if (adUnit == this.adUnit) {
            cancelPendingAction();
        }

        // isActive is true only between showAd and the unit's own dismiss or error, so a display
        // not started through showAd is only logged.
        if (!adUnit.isActive()) {
            log.error("Ad being displayed with no listener attached");
        } else {
            adUnit.onDisplay(createAdInfoFromAdUnit(adUnit));
        }
    }

    /**
     * Clears the showing state. With no expired unit, a reload starts after one second. Otherwise
     * the expired unit is destroyed and adLoaded reflects whether the fresh unit finished loading
     * meanwhile.
     */
    @Override
    public void onDismiss(TAdUnit adUnit) {
        currentAdUnit = null;
        adLoaded = false;

        if (!adUnit.isActive()) {
            log.error("Ad being dismissed with no listener attached");
        } else {
            adUnit.onDismiss(createAdInfoFromAdUnit(adUnit));
        }

        if (expiredAdUnit == null) {
            schedulePendingAction(startLoadingAdAction, 1);
        } else {
            clearExpiredAd();

            // We may have a newer ad available
            adLoaded = (this.adUnit != null) && this.adUnit.isAdLoaded();
        }
    }

    @Override
    public void onLoad(TAdUnit adUnit) {
        // Stamps the load time that isExpired(int) measures from.
        adUnit.setAdLoadedTime(TimeHelper.getCurrentMillis());
        // Removes the load timeout, which the expiry action below then replaces.
        cancelPendingAction();

        if ((expiredAdUnit != null) && expiredAdUnit.isActive()) {
            // The expired ad is still being displayed
            log.warn("Received new ad while displaying expired ad.");
        } else {
            // Clear the expired ad in favour of the new one
            clearExpiredAd();
        }

        // A negative expireSeconds skips this, so the loaded ad stays in adUnit until shown.
        if (this.expireSeconds > 0) {
            schedulePendingAction(expireCurrentAdAction, this.expireSeconds);
        }
        adLoaded = true;

        lastAdRequestError = null;
    }

    /**
     * Passes the failure to the show listener if the unit was on screen, schedules a retry after
     * retryDelaySeconds and records the error. E.g. a request at 10000 ms and a NO_FILL at 10400
     * ms gives 400 < 750, which is stored as AD_THROTTLED.
     */
    @Override
    public void onError(TAdUnit adUnit, AdError adError) {
        if (currentAdUnit == adUnit) {
            currentAdUnit = null;
        }

        usageLogger.logActivity(String.format("%s.onError: %s", getClass().getSimpleName(), adError.getMessage()));
        final String adUnitName = adUnit.getMediatedAdName();
        if (adUnit.isActive()) {
            adUnit.onError(adError.getMessage(), createAdInfoFromAdUnit(adUnit));
        } else {
            log.info("Error in ad '%s' (%08X)", adUnitName, adUnit.hashCode());
        }

        cancelPendingAction();
        schedulePendingAction(startLoadingAdAction, retryDelaySeconds);

        final boolean adThrottled = (adError == AdError.NO_FILL) && (TimeHelper.getCurrentMillis() - loadAdRequestTime < THROTTLING_THRESHOLD_MS);
        lastAdRequestError = new DetailedError(adUnitName, (adThrottled) ? AdError.AD_THROTTLED : adError);
    }

    /**
     * ExecutionAction carrying a name, exposed only through getName.
     */
    private static abstract class PendingAction extends ExecutionAction {

        private final String actionName;

        PendingAction(String actionName) {
            this.actionName = actionName;
        }

        public String getName() {
            return actionName;
        }
    }
}
