/*
 * Keeps at most one preloaded AdMob app-open ad and shows it whenever the observer registered in
 * the constructor receives onStart. initialize must run first, because getInstance returns null
 * until it does. On each start, showAppOpenAd either launches AppOpenAdPresentationActivity and
 * records the launch number, or calls fetchAd to load an ad for a later start. isAdAvailable drops
 * ads older than four hours. popAppOpenAd hands the held ad to its caller and clears it.
 * setNotShowing clears the showing flag so that a later start can show an ad again.
 */
package com.zenrolio.foundation.advertising.admob.appopen;

import android.content.Intent;

import c0.s.c;
import c0.s.m;
import c0.s.w;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import d0.f.b.c.d_2;
import d0.f.b.c.i;

import java.util.Date;

public class AppOpenAdPrefetcher {
    /**
     * isAdAvailable discards an ad after this many hours, which is 14,400,000 ms.
     */
    private static final long EXPIRE_TIME_HOURS = 4;
    private static final String SETTING_AD_SHOWN_LAUNCH = "appopen_show_launch";
    private static AppOpenAdPrefetcher instance;
    private final String adUnitId;
    private AppOpenAd appOpenAd;
    /**
     * Set when the presentation activity is launched and cleared only by setNotShowing, so until
     * then every start goes to fetchAd instead of showing.
     */
    private boolean isShowingAd;
    /**
     * Epoch milliseconds when the held ad finished loading; reset to 0 whenever the ad is dropped
     * or handed out.
     */
    private long loadTime;

    private AppOpenAdPrefetcher(String adUnitId)
    {
        this.adUnitId = adUnitId;
        // Only onStart does anything; each start either shows a loaded ad or requests one.
        w.m.j.a(new c()
        {
            @Override
            public void onCreate(m owner)
            {
            }


            @Override
            public void onDestroy(m owner)
            {
            }


            @Override
            public void onPause(m owner)
            {
            }


            @Override
            public void onResume(m owner)
            {
            }


            @Override
            public void onStart(m owner)
            {
                showAppOpenAd();
            }


            @Override
            public void onStop(m owner)
            {
            }
        });
    }

    public static AppOpenAdPrefetcher getInstance()
    {
        return AppOpenAdPrefetcher.instance;
    }

    private void logEvent(String name)
    {
        ((d0.f.b.o.c) d0.f.b.o.c.c()).d().b(new d0.f.b.b.c(name));
    }

    public static void initialize(String adUnitId)
    {
        // Later calls keep the first instance and ignore the new ad unit id.
        if (AppOpenAdPrefetcher.instance != null)
        {
            return;
        }

        AppOpenAdPrefetcher.instance = new AppOpenAdPrefetcher(adUnitId);
    }

    private void showAppOpenAd()
    {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable())
        {
            isShowingAd = true;

            d_2 app = d_2.e();
            // The ad is not put into the intent; it stays in appOpenAd until popAppOpenAd is
            // called.
            Intent intent = new Intent(app, AppOpenAdPresentationActivity.class);
            i.a().e(intent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);

            // The current launch number is stored so that wasAdShownOnCurrentLaunch can compare
            // against it later.
            final int currentLaunch = d_2.e().c_3.a();
            d_2.d().a(SETTING_AD_SHOWN_LAUNCH, currentLaunch);

            logEvent("AppOpenAdShown");
        }
        else
        {
            // Reached both when no fresh ad is held and when an ad is already showing; in the
            // second case fetchAd returns at once if an ad is still held.
            fetchAd();
        }
    }

    private boolean wasLoadTimeLessThanNHoursAgo()
    {
        // Example: a load at 1,000 ms checked at 14,401,000 ms gives a difference of 14,400,000,
        // which is not below 4 × 3,600,000, so the ad counts as expired.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * EXPIRE_TIME_HOURS);
    }

    public void fetchAd()
    {
        // Have unused ad, no need to fetch another.
        if (appOpenAd != null)
        {
            return;
        }

        final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback()
        {
            @Override
            public void onAppOpenAdFailedToLoad(int loadAdError)
            {
                // Handle the error.
                super.onAppOpenAdFailedToLoad(loadAdError);
                // A failed load leaves appOpenAd null, so the next start tries again.
                logEvent("AppOpenAdFailed");

                appOpenAd = null;
            }


            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad)
            {
                super.onAppOpenAdLoaded(ad);
                logEvent("AppOpenAdLoaded");

                appOpenAd = ad;
                // This timestamp feeds the four-hour expiry check in isAdAvailable.
                loadTime = (new Date()).getTime();
            }
        };

        logEvent("AppOpenAdRequested");
        AdRequest request = new AdRequest.Builder().build();
        // Loads a portrait ad for the unit id given to initialize, using the context from d_2.e().
        AppOpenAd.load(
                d_2.e(), this.adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAdAvailable()
    {
        // Do not show ad if it's older than 4 hours
        if (appOpenAd != null && !wasLoadTimeLessThanNHoursAgo())
        {
            // Clearing the expired ad also lets the next fetchAd go ahead instead of returning
            // early.
            appOpenAd = null;
            loadTime = 0;

            logEvent("AppOpenAdExpired");
        }

        return appOpenAd != null;
    }

    public AppOpenAd popAppOpenAd()
    {
        // Returns null when no ad is held; the caller takes over the ad and the prefetcher forgets
        // it.
        AppOpenAd ad = this.appOpenAd;

        this.appOpenAd = null;
        this.loadTime = 0;
        return ad;
    }

    public void setNotShowing()
    {
        isShowingAd = false;
    }

    public boolean wasAdShownOnCurrentLaunch()
    {
        final int currentLaunch = d_2.e().c_3.a();
        // -1 is the default read when the setting has never been written.
        final int launch = d_2.d().c(SETTING_AD_SHOWN_LAUNCH, -1);
        return currentLaunch == launch;
    }
}
