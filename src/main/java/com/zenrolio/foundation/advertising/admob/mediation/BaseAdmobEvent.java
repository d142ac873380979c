/*
 * Generic base for AdMob custom-event adapters that route a mediated request through the app's own
 * ad stack. initializeRequest must succeed first: it looks up the mediated helper from the request
 * keywords, and later calls such as requestAdHelper, getExecutionContext and getBidCoordinator
 * depend on that helper. requestAdHelper parses the server parameter as JSON and builds an
 * anonymous d_2 callback object over it. That object is handed to d0.f.b.c.j.d.c.g. Subclasses
 * supply request caching, cache lookup, the no-fill format and format creation. The attached
 * request lives in currentAdRequest until destroy detaches it.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.AdMobAdMediator;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;
import com.google.android.gms.ads.mediation.MediationAdRequest;

import d0.f.b.c.j.c.f.a;
import d0.f.b.c.j.c.f.p.b;
import d0.f.b.c.j.c.f.p.c;
import d0.f.b.c.j.c.f.p.d_2;
import d0.f.b.c.j.c.f.p.e;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type parameters link the cacheable format (bounded by b), the cached request (bounded by c),
 * their shared listener type, the ad-unit listener and the bid-coordinator type returned by
 * getBidCoordinator.
 */
public abstract class BaseAdmobEvent
        <TCacheableAdRequest extends b<TCachedAdRequestListener, TAdUnitListener>,
                TCachedAdRequest extends c<TCachedAdRequestListener>,
                TCachedAdRequestListener extends e,
                TAdUnitListener extends IAdUnitListener,
                TBidCoordinator>
{
    public final d0.f.b.i.f.e log;
    /**
     * Set by the helper's attachAdRequest and cleared by destroy.
     */
    public TCachedAdRequest currentAdRequest;
    /**
     * Both fields are copied from the mediated helper in requestAdHelper; until then
     * adProviderStatusListener is null, so setCurrentStatus only logs.
     */
    public IAdProviderStatusListener adProviderStatusListener;
    public IUserTargetingInformation userTargetingInformation;
    private d0.f.b.c.j.c.c mediatedAdHelperFactory;
    /**
     * Assigned in initializeRequest; the execution context, the bid coordinator and
     * requestAdHelper all dereference it, so they need a prior successful initializeRequest.
     */
    private d0.f.b.c.j.c.b<TBidCoordinator> mediatedAdHelper;

    public BaseAdmobEvent(d0.f.b.i.f.e log)
    {
        this.log = log;
    }

    /**
     * Subclasses return a no-fill format here, used whenever a request must not go ahead.
     */
    public abstract TCacheableAdRequest noAdAvailable();

    public abstract TCachedAdRequest cacheAdRequest(Context context, String label, String requestKey, TCacheableAdRequest adRequestFormat);

    public abstract TCachedAdRequest findCachedAdRequest(Context context, String label, String requestKey, int hardTimeoutSeconds);

    public abstract TCacheableAdRequest createAdRequestFormat(d0.f.b.c.j.c.b helper, Context context, JSONObject serverData) throws JSONException;

    /**
     * Calling it again does nothing, because the first call sets currentAdRequest to null.
     */
    public void destroy()
    {
        if (currentAdRequest != null)
        {
            currentAdRequest.detach();
            currentAdRequest = null;
        }
    }

    public IAdExecutionContext getExecutionContext()
    {
        return mediatedAdHelper.getExecutionContext();
    }

    public TBidCoordinator getBidCoordinator()
    {
        return mediatedAdHelper.getBidCoordinator();
    }

    public d0.f.b.c.j.c.c getMediatedAdHelperFactory()
    {
        return this.mediatedAdHelperFactory;
    }

    public IUserTargetingInformation getUserTargetingInformation()
    {
        return userTargetingInformation;
    }

    public boolean initializeRequest(MediationAdRequest mediationAdRequest, final Class<? extends AdUnitConfiguration> adType, final String label)
    {
        Set<String> keywords = mediationAdRequest.getKeywords();

        // Both lookups are keyed by the keywords of the AdMob request.
        mediatedAdHelperFactory = AdMobAdMediator.getMediatedAdHelperFactory(keywords);
        mediatedAdHelper = AdMobAdMediator.getMediatedAdHelper(keywords, adType, label);
        // A null helper means the keywords gave no match, so the request is refused.
        if (mediatedAdHelper == null)
        {
            log.l("Did not receive expected keywords for IMediatedAdHelper in admob mediated ad request for '" + label + "'!");
            return false;
        }
        
        // A paused ad stack refuses new requests instead of queuing them.
        if(mediatedAdHelper.isPaused())
        {
            log.l("Skip ad request for " + label + " due to ad stack is paused");
            return false;
        }

        return true;
    }

    public void requestAdHelper(TCachedAdRequestListener listener, final Context context, final String label, final String serverParameter)
    {
        try
        {
            // A server parameter that is missing or not valid JSON ends in the JSONException
            // handler below with failure code 0.
            if (serverParameter == null)
            {
                throw new JSONException("Server parameter is null");
            }
            final JSONObject serverData = new JSONObject(serverParameter);

            // The status listener and targeting info are refreshed from the helper on every
            // request.
            adProviderStatusListener = mediatedAdHelper.getAdProviderStatusListener();
            userTargetingInformation = mediatedAdHelper.getUserTargetingInformation();

            d_2 helper = 
                    new d_2<TCacheableAdRequest, TCachedAdRequest>()
                    {
                        @Override
                        public void attachAdRequest(TCachedAdRequest cachedRequest)
                        {
                            // The request is stored first, then b connects it to this listener and
                            // the status listener, and then it is registered with the helper.
                            currentAdRequest = cachedRequest;
                            currentAdRequest.b(listener, adProviderStatusListener);
                            mediatedAdHelper.registerAdRequest(currentAdRequest);
                        }

                        @Override
                        public void onNoFill()
                        {
                            // No fill is reported as code 3, while configuration and parse errors
                            // use code 0.
                            listener.onAdFailure(3);
                        }

                        private String getRequestKey()
                        {
                            // The raw server parameter string is the cache key, so the same label
                            // with different parameters gives separate cache entries.
                            return serverParameter;
                        }

                        private int getHardTimeoutSeconds()
                        {
                            // optInt falls back to 45 seconds when hard_timeout is missing or not
                            // numeric.
                            return serverData.optInt("hard_timeout", 45);
                        }

                        @Override
                        public TCachedAdRequest cacheAdRequest(TCacheableAdRequest adRequestFormat)
                        {
                            return BaseAdmobEvent.this.cacheAdRequest(context, label, getRequestKey(), adRequestFormat);
                        }

                        @Override
                        public TCacheableAdRequest createCacheableAdRequest()
                        {
                            // With singleFire true, a label loads at most once while it is in
                            // a.a(context).b. Example: the first call for label X adds X and goes
                            // on; any later call for X finds it, sets a failed status and returns
                            // the no-fill format.
                            if (serverData.optBoolean("singleFire", false))
                            {
                                if (a.a(context).b.contains(label))
                                {
                                    setCurrentStatus(AdStatus.failed("No fill (single fire)."));
                                    return noAdAvailable();
                                }

                                log.g("Performing single fire ad load for " + label);
                                a.a(context).b.add(label);
                            }

                            try
                            {
                                // A parse error here gives the no-fill format instead of reaching
                                // the outer handler, so the listener is not failed with code 0.
                                return createAdRequestFormat(mediatedAdHelper, context, serverData);
                            }
                            catch (JSONException e)
                            {
                                log.e("CreateAdRequest: Failed to parse server data for admob mediation - " + label + ". (" + (serverParameter == null ? "NULL" : serverParameter) + ")... " + d0.f.b.i.d_2.d(e), e);
                                return noAdAvailable();
                            }
                        }

                        @Override
                        public TCachedAdRequest findCachedAdRequest()
                        {
                            return BaseAdmobEvent.this.findCachedAdRequest(context, label, getRequestKey(), getHardTimeoutSeconds());
                        }

                        @Override
                        public int getSoftTimeoutSeconds()
                        {
                            // Defaults to 5 seconds when soft_timeout is missing or not numeric.
                            return serverData.optInt("soft_timeout", 5);
                        }

                        @Override
                        public void setCurrentStatus(AdStatus status)
                        {
                            BaseAdmobEvent.this.setCurrentStatus(status);
                        }

                        @Override
                        public void handleSoftTimeout()
                        {
                            // On soft timeout the current request is torn down only when a() on it
                            // returns false.
                            if (currentAdRequest != null && !currentAdRequest.a())
                            {
                                destroy();
                            }
                        }

                        @Override
                        public void onAdapterConfigurationError()
                        {
                            log.d("Adapter not configured properly for " + label);
                            listener.onAdFailure(0);
                        }

                        @Override
                        public void invokeDelayed(j0.d_2 runnable, int delayMillis)
                        {
                            // Delayed work is scheduled on the UI thread through the helper's
                            // execution context.
                            BaseAdmobEvent.this.getExecutionContext().scheduleOnUiThread(runnable, delayMillis);
                        }

                        @Override
                        public TCachedAdRequest findPreviousCompletedRequest()
                        {
                            // Unchecked cast: the helper's completed request is assumed to have
                            // this subclass's request type.
                            return (TCachedAdRequest) BaseAdmobEvent.this.mediatedAdHelper.findCompletedRequest();
                        }

                        @Override
                        public String getLabel()
                        {
                            return label;
                        }

                        @Override
                        public String getMinVersion()
                        {
                            // optString gives an empty string when min_version is missing.
                            return serverData.optString("min_version");
                        }
                    };

            // The fully built callback object goes to d0.f.b.c.j.d.c.g together with the log.
            d0.f.b.c.j.d.c.g(log, helper);
        }
        catch (JSONException e)
        {
            log.e("RequestBannerHelper: Failed to parse server data for admob mediation - " + label + ". (" + (serverParameter == null ? "NULL" : serverParameter) + ")... " + d0.f.b.i.d_2.d(e), e);
            listener.onAdFailure(0);
        }
        catch (UnsupportedOperationException e)
        {
            log.e("Failed to create ad - " + label + ".", e);
            listener.onAdFailure(0);
        }
    }

    /**
     * Before requestAdHelper copies a status listener, status updates only go to the debug log.
     */
    public void setCurrentStatus(AdStatus adStatus)
    {
        if (adProviderStatusListener != null)
        {
            adProviderStatusListener.onStatusUpdate(adStatus);
        }
        else
        {
            log.d(adStatus);
        }
    }
}
