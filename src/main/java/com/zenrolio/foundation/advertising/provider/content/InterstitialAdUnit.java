/*
 * Interstitial unit that adds a display watchdog and timing analytics to ContentAdUnit. showAd
 * starts timed events and schedules a five-second check. If the implementation has not reported
 * display by then, the unit fails with DISPLAY_TIMEOUT. Flags then filter out late or repeated
 * callbacks: a display after the timeout, a second dismiss, or a dismiss after any error is logged
 * and dropped.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.analytics.AnalyticsEvent;
import com.zenrolio.foundation.application.AnalyticsHost;
import unnamed.Logger2;
import com.zenrolio.foundation.common.logging.LoggerFactory;

import execution.ExecutionAction;

public abstract class InterstitialAdUnit extends ContentAdUnit {

    private static final int DISPLAY_TIMEOUT_MILLIS = 5 * 1000;

    private final Logger2 log = LoggerFactory.getLogger("InterstitialAdUnit");

    private final ExecutionAction displayTimeoutAction;

    /**
     * Never reset, so after the first dismiss the owner hears of no further dismiss.
     */
    private boolean onDismissHandled;

    /**
     * Set by any error and never reset; a later dismiss is then dropped.
     */
    private boolean onErrorHandled;

    private boolean displayed;

    protected final IAdExecutionContext adExecutionContext;

    /**
     * Set only by the watchdog's failure and never reset, so a later display is dropped.
     */
    private boolean timeoutError;

    private AnalyticsEvent startToError;
    private AnalyticsEvent startToDisplay;
    private AnalyticsEvent startToTimeout;
    private AnalyticsEvent displayToDismiss;

    protected InterstitialAdUnit(Logger2 log, IAdExecutionContext adExecutionContext) {
        super(log);
        this.adExecutionContext = adExecutionContext;

        // Runs on the UI thread five seconds after showAd and does nothing if display was already
        // reported.
        displayTimeoutAction = new ExecutionAction() {
            @Override
            public void Invoke() {
                if (!displayed) {
                    logProviderEndTimedEvent(startToTimeout);
                    notifyFailed(AdError.DISPLAY_TIMEOUT);
                }
            }
        };
    }

    @Override
    public void showAd() {
        // Three events start together; whichever of display, error or timeout comes first ends its
        // own event.
        startToDisplay = createProviderStartTimedEvent("StartToDisplay");
        startToError = createProviderStartTimedEvent("StartToError");
        startToTimeout = createProviderStartTimedEvent("StartToTimeout");

        displayed = false;

        super.showAd();
        // Scheduled after super.showAd, so the five seconds count from the request to show.
        adExecutionContext.scheduleOnUiThread(displayTimeoutAction, DISPLAY_TIMEOUT_MILLIS);
    }

    @Override
    public void notifyDismissed() {
        // Ends the display-to-dismiss timing before the duplicate and after-error checks, so it is
        // logged even for a dropped dismiss.
        logProviderEndTimedEvent(displayToDismiss);
        if (onDismissHandled) {
            log.error("onDismiss called more than once for " + getName());
            return;
        }
        onDismissHandled = true;

        if (onErrorHandled) {
            log.error("onDismiss called after onError for " + getName());
            return;
        }

        super.notifyDismissed();
    }

    @Override
    public void notifyFailed(AdError adError) {
        // A timeout means the watchdog has already fired and ended its own event, so only other
        // errors end startToError and cancel the watchdog.
        if (adError != AdError.DISPLAY_TIMEOUT) {
            logProviderEndTimedEvent(startToError);
            adExecutionContext.cancelAction(displayTimeoutAction);
        }

        onErrorHandled = true;
        if (adError == AdError.DISPLAY_TIMEOUT) {
            timeoutError = true;
        }

        super.notifyFailed(adError);
    }

    @Override
    public void notifyDisplayed() {
        // The owner already handled the timeout as a failure, so a late display is not passed on.
        if (timeoutError) {
            log.error("onDisplay is called after \"Display timeout\" error for " + getName());
            return;
        }

        displayed = true;

        adExecutionContext.cancelAction(displayTimeoutAction);
        logProviderEndTimedEvent(startToDisplay);
        displayToDismiss = createProviderStartTimedEvent("DisplayToDismiss");

        super.notifyDisplayed();
    }

    /**
     * Skips null events, such as displayToDismiss when no display was reported.
     */
    private void logProviderEndTimedEvent(AnalyticsEvent event) {
        if (event != null) {
            AnalyticsHost.getInstance().getUsageLogger().endTimedEvent(event);
        }
    }

    private AnalyticsEvent createProviderStartTimedEvent(String name) {
        AnalyticsEvent event = new AnalyticsEvent("InterstitialProviderTimed", getMediatedAdName(), name);
        AnalyticsHost.getInstance().getUsageLogger().startTimedEvent(event);
        return event;
    }
}
