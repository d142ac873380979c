/*
 * Interstitial form of the AdMob event base. It never reuses requests: cacheAdRequest only wraps
 * the format in a new c request, and findCachedAdRequest always returns null, so every request
 * loads afresh. Format creation ignores the helper and is left to the subclass. show forwards to
 * the attached request.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;

import com.zenrolio.foundation.advertising.provider.content.IInterstitialAdUnitListener;

import d0.f.b.c.j.c.b;
import d0.f.b.c.j.c.f.c;
import d0.f.b.c.j.c.f.g;
import d0.f.b.c.j.c.f.k;
import d0.f.b.c.j.c.f.l;
import d0.f.b.c.j.c.f.o;
import d0.f.b.c.j.d.k.j;
import d0.f.b.i.f.e;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdmobEventInterstitial extends BaseAdmobEvent<g, k, l, IInterstitialAdUnitListener, j>
{
    public BaseAdmobEventInterstitial(e log)
    {
        super(log);
    }

    public k cacheAdRequest(Context context, String label, String requestKey, g adRequestFormat)
    {
        c interstitialAdRequest = new c(context, label, requestKey, adRequestFormat);
        // no caching for interstitials for the moment
        return interstitialAdRequest;
    }

    public k findCachedAdRequest(Context context, String label, String requestKey, int hardTimeoutSeconds)
    {
        // no caching for interstitials for the moment
        return null;
    }

    @Override
    public g noAdAvailable()
    {
        return o.a;
    }

    @Override
    public g createAdRequestFormat(b helper, Context context, JSONObject serverData) throws JSONException
    {
        // The helper and its available space are ignored; interstitials need only the context and
        // server data.
        return createInterstitialAdRequest(context, serverData);
    }

    public abstract g createInterstitialAdRequest(Context context, JSONObject serverData) throws JSONException;

    /**
     * Shows the request attached through requestAdHelper. Without one, it writes a warning, but
     * only when the logger's d flag is set.
     */
    public void show()
    {
        if (currentAdRequest != null)
        {
            ((k) currentAdRequest).show();
        }
        else
        {
            d0.f.b.i.f.b logger = log.a_4;
            if (logger.d)
            {
                logger.c("WARN", "Received request to show interstitial ad with no current ad request!");
            }
        }
    }
}
