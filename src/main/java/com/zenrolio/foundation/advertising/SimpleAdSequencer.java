/*
 * Cycles banner ads on a timer on top of BaseAdSequencer. Two StateActions alternate: one asks the
 * mediator to prepare the next ad, and the other reopens display and schedules the next prepare
 * after the display time. Mediator events drive the rest. The ready event marks an ad ready and
 * tries to show it, and the displayed event may reschedule the timer from the ad unit's own
 * display time. An ad flagged showDuringStartup gets a four-second minimum before the next ad
 * replaces it.
 */
package com.zenrolio.foundation.advertising;

import com.zenrolio.foundation.advertising.mediation.AdUnitMediator;
import com.zenrolio.foundation.advertising.mediation.IAdDiagnostics;
import com.zenrolio.foundation.advertising.mediation.IAdUnitMediator;
import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

import d0.f.b.f.a;
import d0.f.b.i.f.b;
import d0.f.b.i.f.e;
import d0.f.b.i.f.g;

import j0.c;
import j0.h;
import j0.i;

public class SimpleAdSequencer extends BaseAdSequencer
{
	private static final e log = g.a( "SimpleAdSequencer" );

	private final int adDisplayTimeMillis;
	private long adShownTimeMillis;
	private boolean isDisplayingAd;
	private boolean isAdReady;
	private boolean isStaticAd;
	private boolean canDisplayAd;

	private final StateAction showCurrentAdAction;
	private final StateAction prepareNextAdAction;

	private static final int STATIC_AD_UNIT_MIN_DISPLAY_TIME_MS = 4 * 1000;
	private static final int PREPARE_NEXT_AD_MILLIS = 0;

	public SimpleAdSequencer( IAdUnitMediator adUnitMediator, int adDisplayTimeSeconds, IAdExecutionContext executionContext, IAdDiagnostics adDiagnostics )
	{
		super( executionContext, log, adDiagnostics, adUnitMediator );
		// Seconds to milliseconds, e.g. 30 becomes 30000.
		adDisplayTimeMillis = adDisplayTimeSeconds * 1000;

        h adReady = this.adUnitMediator.getAdReady();

        class AdReadyAction implements c<Object, i>
        {
            public void Invoke( Object o, i eventArgs )
            {
                b a_4 = log.a_4;
                if (a_4.c_3) {
                    a_4.c("INFO", "Ad is ready.");
                }
                isAdReady = true;

                handleShowAd();
            }
        }

        AdReadyAction action = new AdReadyAction();

        adReady.a.add(action);

        h adDisplayed = this.adUnitMediator.getAdDisplayed();

        class AdDisplayedAction implements c<Object, IAdUnitLogic>
        {
            public void Invoke(Object arg0, IAdUnitLogic eventArgs)
            {
                isDisplayingAd = true;
                isAdReady = false;
                isStaticAd = eventArgs.showDuringStartup();

                // A per-unit time of zero or less falls back to the sequencer's own display time.
                int adDisplayTime = eventArgs.getDisplayTimeSeconds() * 1000;
                if (adDisplayTime <= 0)
                {
                    adDisplayTime = adDisplayTimeMillis;
                }
                // Remaining display time is the unit's time minus (a.a() - adShownTimeMillis).
                // Example: 30000 - (18000 - 10000) = 22000.
                int delay = (int)(adDisplayTime - (a.a() - adShownTimeMillis));
                int minimumDisplayTime = AdUnitMediator.getMinimumDisplayTime(adDisplayTime);
                // When less than the mediator's minimum remains, the prepare step is moved out to
                // that minimum. Example: a minimum of 5000 with a delay of 2000 schedules it in
                // 5000. Otherwise only startup ads reschedule to the remaining delay, and other
                // ads keep the timer already set.
                if (delay < minimumDisplayTime)
                {
                    int prepareTime = minimumDisplayTime - PREPARE_NEXT_AD_MILLIS;
                    moveNextState(prepareNextAdAction, Math.max(prepareTime, 0));
                }
                else if (eventArgs.showDuringStartup())
                {
                    moveNextState(prepareNextAdAction, delay > 0 ? delay: 0);
                }
            }
        }
        AdDisplayedAction action1 = new AdDisplayedAction();
        adDisplayed.a.add(action1);

		prepareNextAdAction = new PrepareNextAdAction("Prepare next ad");
		showCurrentAdAction = new ShowCurrentAdAction("Show current ad");

	}

	private void handleShowAd()
	{
		// The ad is shown at once only when nothing is displayed, the display window is open and
		// an ad is ready.
		if( !isDisplayingAd && canDisplayAd && isAdReady )
		{
			adUnitMediator.showPreparedAd();
		}
		else if( isStaticAd )
		{
			// A static ad up for 4000 or more is replaced now; otherwise the prepare step waits
			// for the remainder, e.g. 1500 elapsed gives 2500. The flag is then cleared, so this
			// check applies once per static ad.
			long durationSinceBecomingReady = a.a() - adShownTimeMillis;
			if( durationSinceBecomingReady >= STATIC_AD_UNIT_MIN_DISPLAY_TIME_MS )
			{
				adUnitMediator.showPreparedAd();
			}
			else
			{
				int delayTime = STATIC_AD_UNIT_MIN_DISPLAY_TIME_MS - ( int )durationSinceBecomingReady;
				moveNextState( prepareNextAdAction, delayTime );
			}

			isStaticAd = false;
		}
	}

	@Override
	public void resumeAds()
	{
		super.resumeAds();

		// If the sequencer is already active and no ad is ready, the running cycle continues;
		// otherwise the cycle restarts with a fresh request.
		if( isActive() && !isAdReady )
			return;

		startAds();
	}

	private void startAds()
	{
		canDisplayAd = true;
		adShownTimeMillis = a.a();
		// Request the first ad
		adUnitMediator.prepareNextAd();
		// Schedule preparing the next ad after the display time
		moveNextState( prepareNextAdAction, PREPARE_NEXT_AD_MILLIS + adDisplayTimeMillis );
	}
	
	private class PrepareNextAdAction extends StateAction
	{
		public PrepareNextAdAction(String name)
		{
			super(name);
		}

		public void Invoke()
		{
			// Closes the display window while the next ad is requested, then hands over to
			// ShowCurrentAdAction with no delay.
			isDisplayingAd = false;
			canDisplayAd = false;
			adUnitMediator.prepareNextAd();
			moveNextState( showCurrentAdAction, PREPARE_NEXT_AD_MILLIS );
		}
	}

	private class ShowCurrentAdAction extends StateAction
	{
		public ShowCurrentAdAction(String name)
		{
			super(name);
		}

		public void Invoke()
		{
			// Reopens the window and restarts the display clock, schedules the next prepare after
			// adDisplayTimeMillis, and shows the ad if one is already ready.
			canDisplayAd = true;
			adShownTimeMillis = a.a();
			moveNextState( prepareNextAdAction, PREPARE_NEXT_AD_MILLIS + adDisplayTimeMillis );
			handleShowAd();
		}
	}
}
