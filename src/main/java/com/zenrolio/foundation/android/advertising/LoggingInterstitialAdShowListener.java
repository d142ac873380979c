/*
 * Reports ad show events to analytics and the log. onDisplay records the display time and logs a
 * display event, and onDismiss uses that time to log a dismiss event with a duration bucket. The
 * isPoststitial flag set at construction picks the poststitial or the interstitial event name for
 * both. After a display, unless music is reported active, a runnable built from this listener is
 * posted one second later.
 */
package com.zenrolio.foundation.android.advertising;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import androidx.activity.d;

import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.OnAdShowListener;
import com.zenrolio.foundation.analytics.DurationBuckets;
import com.zenrolio.foundation.analytics.Event2;
import com.zenrolio.foundation.analytics.EventParameter;
import com.zenrolio.foundation.analytics.UsageLogger;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.zenrolio.foundation.general.diagnostics.Logs;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;

/**
 * This class allows for generic logging of show/dismiss events from Ads and Poststitials. It enables
 * a context string and uses the existing InterstitialAdsDisplay/Dismiss event to log. When using with
 * Poststitials a Boolean 'isPoststitial' is used to switch to the Poststitial events.
 */
public class LoggingInterstitialAdShowListener implements OnAdShowListener {

    public static final Logs LOG = LoggerFactory.create("LoggingInterstitialAdShowListener");

    /**
     * Wall-clock time of the latest onDisplay. It stays 0 until the first display, so a dismiss
     * with no prior display measures from the epoch.
     */
    public long lastDisplayTime;
    public final UsageLogger analytics;
    public final String context;
    public final boolean isPoststitial;
    public boolean enabled;

    public final Context appContext;

    /**
     * Looks up analytics and the application context once, so both singletons must exist before a
     * listener is constructed.
     */
    public LoggingInterstitialAdShowListener(String context, boolean isPoststitial) {
        analytics = ((PlatformSpecific) PlatformSpecific.getInstance()).getAnalytics();
        this.context = context;
        this.isPoststitial = isPoststitial;
        this.appContext = ApplicationDelegateBase.getInstance();
    }


    @Override
    public void onDismiss(AdInfo source) {
        LOG.info("Dismissed interstitial '%s' (%08X)", context, source.hashCode());

        // Display duration in ms. For example, a display at 10000 and a dismiss at 14500 give
        // 4500, which DurationBuckets turns into a label.
        long timespan = System.currentTimeMillis() - lastDisplayTime;
        String eventName = isPoststitial ? "PoststitialAdsDismiss" : "InterstitialAdsDismiss";

        analytics.logEvent(new Event2(eventName,
                        new EventParameter<String>("provider", source.getName()),
                        new EventParameter<String>("context", context),
                        new EventParameter<String>("timeRange", DurationBuckets.getBucketLabel(timespan)),
                        new EventParameter<>("enabled", enabled)
                )
        );
    }

    @Override
    public void onDisplay(AdInfo source) {
        LOG.info("Displaying interstitial '%s' (%08X)", context, source.hashCode());
        lastDisplayTime = System.currentTimeMillis();
        String eventName = isPoststitial ? "PoststitialAdsDisplay" : "InterstitialAdsDisplay";

        analytics.logEvent(new Event2(eventName,
                new EventParameter<String>("provider", source.getName()),
                new EventParameter<>("context", context)));

        // If there's music playing, skip post display
        boolean isMusicActive = false;
        // Any failure while reading the audio state is sent to analytics and counts as no music,
        // so the delayed post still happens.
        try {
            AudioManager audio = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
            if (audio.isMusicActive()) {
                isMusicActive = true;
            }
        } catch (Exception e) {
            analytics.logException(e);
        }

        if (!isMusicActive) {
            // Handler() binds to the calling thread's Looper, so onDisplay must run on a thread
            // that has one.
            new Handler().postDelayed(new d(this), 1000);
        }
    }

    @Override
    public void onError(String error, AdInfo source) {
        // Errors only go to the log; no analytics event is sent.
        LOG.info("Error in interstitial '%s' (%08X)", context, source.hashCode());
    }
}
