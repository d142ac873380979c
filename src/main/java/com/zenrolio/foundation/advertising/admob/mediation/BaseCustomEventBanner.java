/*
 * AdMob CustomEventBanner entry point built on the banner event base. requestBannerAd may first
 * hand the request to a debug surrogate from a static factory. Otherwise it checks the listener,
 * the personalized-ads support and initializeRequest, and fails the AdMob listener on any refusal.
 * A request that passes goes to requestAdHelper wrapped in BannerAdListenerWrapper, which turns
 * the j callbacks into CustomEventBannerListener calls.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import d0.f.b.c.j.c.f.j;
import d0.f.b.c.j.d.i;
import d0.f.b.c.q.g;
import d0.f.b.i.f.b;
import d0.f.b.i.f.e;
import d0.f.b.o.c;

import j0.k;

public abstract class BaseCustomEventBanner extends BaseAdmobEventBanner implements CustomEventBanner
{

    /**
     * The factory is static, so it affects every banner subclass and instance.
     */
    public static void setDebugSwitcheroo(k<DebugSurrogateBanner> producer)
    {
        surrogateFactory = producer;
    }

    private static k<DebugSurrogateBanner> surrogateFactory;
    /**
     * When true, this instance never delegates, which keeps a surrogate from passing the request
     * on again.
     */
    public boolean thisInstanceIsTheSurrogate;

    public abstract Class<? extends AdUnitConfiguration> getAdType();

    public BaseCustomEventBanner(e log)
    {
        super(log);

    }

    public String getLabel()
    {
        // The simple class name is the label in logs, the single-fire set and the cache lookup, so
        // each subclass gets its own entries.
        return getClass().getSimpleName();
    }

    public boolean shouldFailNonPersonalizedAds()
    {
        // Returns true whenever i.b rejects this subclass's ad type.
        return !i.b(getAdType());
    }

    /**
     * Empty lifecycle hooks for subclasses to override.
     */
    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onDestroy()
    {
    }

    @Override
    public void requestBannerAd(final Context context, final CustomEventBannerListener listener, final String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle bundle)
    {
        // Delegation needs f() to be true, this instance not to be the surrogate, and a factory to
        // be set; the surrogate then gets the untouched arguments.
        if (((g) c.c()).f() && !thisInstanceIsTheSurrogate && surrogateFactory != null)
        {
            CustomEventBanner replacementBanner = surrogateFactory.Invoke();
            replacementBanner.requestBannerAd(context, listener, serverParameter, adSize, mediationAdRequest, bundle);
            return;
        }

        // A null listener can't be told about failure, so the request is dropped after the
        // warning.
        if (listener == null)
        {
            b logger = log.a_4;
            if (logger.d)
            {
                logger.c("WARN", "listener is null!");
            }
            return;
        }

        if (shouldFailNonPersonalizedAds())
        {
            log.d("Non-personalized ads are not supported");
            listener.onAdFailedToLoad(com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR);
            return;
        }

        // A missing helper or a paused ad stack is reported to AdMob as an internal error.
        if (!initializeRequest(mediationAdRequest, getAdType(), getLabel()))
        {
            listener.onAdFailedToLoad(com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR);
            return;
        }

        requestAdHelper(new BannerAdListenerWrapper(listener), context, getLabel(), serverParameter);
    }

    /**
     * Passes failure codes to AdMob unchanged, so the 0 and 3 codes from the base class reach
     * onAdFailedToLoad as they are.
     */
    public static class BannerAdListenerWrapper implements j
    {
        private CustomEventBannerListener listener;

        public BannerAdListenerWrapper(CustomEventBannerListener listener)
        {
            this.listener = listener;
        }

        @Override
        public void onAdClicked()
        {
            listener.onAdClicked();
        }

        @Override
        public void onAdFailure(int errorCode)
        {
            listener.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onReceivedAd(View adView)
        {
            listener.onAdLoaded(adView);
        }
    }
}
