/*
 * Banner form of the AdMob event base. It caches requests in a per-context list and finds them
 * again by label and request key, pruning stale entries while it searches. It builds a request
 * only when a size can be chosen for the space the helper reports. Subclasses list candidate
 * sizes, may give a fallback size, and create the banner request for the chosen size.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.IBannerAdUnitListener;

import d0.f.b.c.j.c.f.a;
import d0.f.b.c.j.c.f.b;
import d0.f.b.c.j.c.f.e;
import d0.f.b.c.j.c.f.i;
import d0.f.b.c.j.c.f.j;
import d0.f.b.c.j.d.k.c;
import d0.f.b.m.n;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdmobEventBanner extends BaseAdmobEvent<e, i, j, IBannerAdUnitListener, c>
{

    /**
     * Re-exports of the AdUnitConfiguration sizes for subclasses.
     */
    public final static n ADSIZE_320x50 = AdUnitConfiguration.ADSIZE_320x50;
    public final static n ADSIZE_468x60 = AdUnitConfiguration.ADSIZE_468x60;
    public final static n ADSIZE_600x90 = AdUnitConfiguration.ADSIZE_600x90;
    public final static n ADSIZE_728x90 = AdUnitConfiguration.ADSIZE_728x90;

    public BaseAdmobEventBanner(d0.f.b.i.f.e log)
    {
        super(log);
    }

    public i cacheAdRequest(Context context, String label, String requestKey, e adRequestFormat)
    {
        // Every new request is appended to the list of a.a(context), so a later call with the same
        // label and key can find it.
        b cachedRequest = new b(context, label, requestKey, adRequestFormat);
        a.a(context).a.add(cachedRequest);
        return cachedRequest;
    }

    public i findCachedAdRequest(Context context, String label, String requestKey, int hardTimeoutSeconds)
    {
        // A context with no entry at a.d has nothing cached, and the lookup ends with null.
        a cachedRequests = a.d.get(context);
        if (cachedRequests == null)
        {
            return null;
        }

        // Detached, completed and timed out requests are dropped from the cache while searching.
        Iterator<b> iterator = cachedRequests.a.iterator();
        while (iterator.hasNext())
        {
            b cachedRequest = iterator.next();
            if (cachedRequest.k)
            {
                iterator.remove();
                continue;
            }

            // Label and request key must both match; requests with the same label but a different
            // server parameter are skipped.
            if (cachedRequest.c_3.equals(label) && cachedRequest.b_3.equals(requestKey))
            {
                // A matching request with its i flag set is cleaned up with e() and removed
                // instead of being reused.
                if (cachedRequest.i)
                {
                    a.c_3.h("Removing completed request from cache for '%s'", cachedRequest.c_3);
                    cachedRequest.e();
                    iterator.remove();
                    continue;
                }

                // Elapsed time uses whole seconds, truncated. Example: created at 10,000 ms and
                // checked at 60,000 ms gives 50 s, above a 45 s hard timeout, so the request is
                // removed; this applies only while h is null.
                if ((int) ((d0.f.b.f.a.a() - cachedRequest.e) / 1000L) > hardTimeoutSeconds && cachedRequest.h == null)
                {
                    a.c_3.h("Removing timed out request from cache for '%s'", cachedRequest.c_3);
                    cachedRequest.e();
                    iterator.remove();
                    continue;
                }

                // The first live match is returned; later entries are not examined or pruned.
                a.c_3.h("Returning cached request for '%s'", cachedRequest.c_3);
                return cachedRequest;
            }
        }

        return null;
    }

    @Override
    public e noAdAvailable()
    {
        return d0.f.b.c.j.c.f.n.a;
    }

    public abstract n[] getCandidateSizes(JSONObject serverData);

    /**
     * A null default means there is no fallback size, so a request whose candidates don't fit
     * fails.
     */
    public n getDefaultSize()
    {
        return null;
    }

    public n selectBestSize(n providedSize, n[] candidateSizes)
    {
        return AdUnitConfiguration.selectBestSize(providedSize, candidateSizes);
    }

    public abstract e createBannerAdRequest(Context context, n bestSize, JSONObject serverData, n size) throws JSONException;

    @Override
    public c getBidCoordinator()
    {
        return super.getBidCoordinator();
    }

    @Override
    public e createAdRequestFormat(d0.f.b.c.j.c.b helper, Context context, JSONObject serverData) throws JSONException
    {
        n[] candidateSizes = getCandidateSizes(serverData);

        // The space reported by the helper is matched against the subclass's candidate sizes.
        n bestSize = selectBestSize(helper.getAvailableSpaceDp(), candidateSizes);
        if (bestSize == null)
        {
            bestSize = getDefaultSize();
        }

        if (bestSize == null)
        {
            setCurrentStatus(AdStatus.failed("No ads of appropriate size available."));
            return noAdAvailable();
        }
        else
        {
            // Both the chosen size and the raw available space are passed to the subclass.
            return createBannerAdRequest(context, bestSize, serverData, helper.getAvailableSpaceDp());
        }
    }
}
