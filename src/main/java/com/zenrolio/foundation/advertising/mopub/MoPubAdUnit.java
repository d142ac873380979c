/*
 * Adapts a MoPubAdWrapper banner view into a d_2 ad unit. create builds the wrapper at the
 * configured size, an adapter that registers itself as the wrapper's banner listener, and the unit
 * holding both. Each internalRequestAd installs a helper factory on the wrapper and then loads.
 * For every mediated ad type and label the wrapper asks for, the factory returns a
 * MediatedAdHelperListener. It hands out the unit's bid coordinator, execution context, targeting
 * data and available space, and routes mediated status updates to the listener adapter.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;
import android.view.View;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.mediation.IAdProviderStatusListener;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import d0.f.b.c.j.c.b;
import d0.f.b.c.j.d.d_2;
import d0.f.b.c.j.d.k.c;
import d0.f.b.i.f.e;
import d0.f.b.i.f.g;
import d0.f.b.m.n;

public class MoPubAdUnit extends d_2 {
    public static final String AD_HELPER_FACTORY_KEY = "ad_helper";
    private static final e log = g.a("MoPubAdUnit");
    private final IAdExecutionContext adExecutionContext;
    private n availableSpaceDp;
    private final c bidCoordinator;
    private final MoPubAdWrapper moPubAdView;
    private final MoPubBannerAdUnitConfiguration.AdSize moPubAdSize;
    private final MoPubAdListenerAdapter moPubAdListenerAdapter;
    private final IUserTargetingInformation userTargetingInformation;

    /**
     * As an inner class, every helper reads and writes the owning unit's fields. Its own state is
     * only the mediated type, label and skip flag fixed at construction.
     */
    public class MediatedAdHelperListener implements b, IAdProviderStatusListener {
        private final Class<? extends AdUnitConfiguration> mediatedAdType;
        private final String label;
        private final boolean skipProviderNotRegistered;

        public MediatedAdHelperListener(Class<? extends AdUnitConfiguration> mediatedAdType, String label, boolean skipProviderNotRegistered) {
            this.mediatedAdType = mediatedAdType;
            this.label = label;
            this.skipProviderNotRegistered = skipProviderNotRegistered;
        }

        /**
         * Requests are not tracked: registration is ignored and lookups always return null.
         */
        public void registerAdRequest(d0.f.b.c.j.c.f.d_2 request) {
        }

        public d0.f.b.c.j.c.f.d_2 findCompletedRequest() {
            return null;
        }

        public IAdProviderStatusListener getAdProviderStatusListener() {
            return this;
        }

        public c getBidCoordinator() {
            return MoPubAdUnit.this.bidCoordinator;
        }

        public IAdExecutionContext getExecutionContext() {
            return MoPubAdUnit.this.adExecutionContext;
        }

        public IUserTargetingInformation getUserTargetingInformation() {
            return MoPubAdUnit.this.userTargetingInformation;
        }

        public n getAvailableSpaceDp() {
            // Computed on the first call and cached in the unit, so every helper of this unit,
            // including those of later requests, gets the same value.
            if (MoPubAdUnit.this.availableSpaceDp == null) {
                // With a parent, the space comes from the parent's measured width and height
                // through d0.f.b.c.j.d.c.f. Without one, it falls back to the configured ad size.
                if (MoPubAdUnit.this.moPubAdView.getParent() != null) {
                    View view = (View) MoPubAdUnit.this.moPubAdView.getParent();
                    MoPubAdUnit.this.availableSpaceDp = d0.f.b.c.j.d.c.f(view, view.getMeasuredWidth(), view.getMeasuredHeight());
                } else {
                    MoPubAdUnit unit = MoPubAdUnit.this;
                    unit.availableSpaceDp = unit.moPubAdSize.getSize();
                }
            }
            return MoPubAdUnit.this.availableSpaceDp;
        }

        public void onStatusUpdate(AdStatus status) {
            // Passes this helper's mediated type and label with the status to the adapter, then
            // calls updateHeartbeat on the owning unit for each update.
            MoPubAdUnit.this.moPubAdListenerAdapter.setMediatedProviderStatus(this.mediatedAdType, this.label, status);
            MoPubAdUnit.this.updateHeartbeat();
        }

        public boolean isPaused() {
            // Always reports not paused; each call logs the message to log and also passes it to a
            // on d0.f.b.c.d_2.f().
            MoPubAdUnit.log.d("Should return real paused state instead of false value to pause mediated ads!");
            d0.f.b.c.d_2.f().a("Should return real paused state instead of false value to pause mediated ads!");
            return false;
        }
    }

    private MoPubAdUnit(IAdExecutionContext adExecutionContext, c bidCoordinator, MoPubAdWrapper moPubAdView, MoPubBannerAdUnitConfiguration.AdSize moPubAdSize, MoPubAdListenerAdapter moPubAdListenerAdapter, IUserTargetingInformation userTargetingInformation) {
        // The wrapper, adapter and log go to d_2; the wrapper and adapter are also kept here for
        // the helper and request code.
        super(moPubAdView, moPubAdListenerAdapter, log);
        this.adExecutionContext = adExecutionContext;
        this.userTargetingInformation = userTargetingInformation;
        this.bidCoordinator = bidCoordinator;
        this.moPubAdView = moPubAdView;
        this.moPubAdSize = moPubAdSize;
        this.moPubAdListenerAdapter = moPubAdListenerAdapter;
    }

    public static MoPubAdUnit create(Context context, IAdExecutionContext executionContext, c bidCoordinator, String moPubAdUnitId, MoPubBannerAdUnitConfiguration.AdSize adSize, IUserTargetingInformation userTargetingInformation) {
        MoPubAdWrapper adWrapper = new MoPubAdWrapper(context, bidCoordinator, moPubAdUnitId, userTargetingInformation, adSize.getSize());
        MoPubAdListenerAdapter listenerAdapter = new MoPubAdListenerAdapter(adWrapper);
        adWrapper.setOnHierarchyChangeListener(new d0.f.b.c.j.d.k.a.b(adWrapper, null));
        return new MoPubAdUnit(executionContext, bidCoordinator, adWrapper, adSize, listenerAdapter, userTargetingInformation);
    }

    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return MoPubBannerAdUnitConfiguration.class;
    }

    public void abortAdRequest() {
    }

    public void destroyAdView() {
        this.moPubAdView.destroy();
    }

    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        // Looked up on every call from the wrapper's current content view through the inherited
        // findMediatedAdType; nothing is cached.
        return findMediatedAdType(this.moPubAdView.getAdContentView());
    }

    public String getSearchModifier() {
        return this.moPubAdView.getSearchModifier();
    }

    public void internalRequestAd() {
        // Installed before loadAd so the wrapper has a factory for helpers during that load; each
        // request replaces it with a new one.
        this.moPubAdView.setMediatedAdHelperFactory(new d0.f.b.c.j.c.c() {
            public b create(Class<? extends AdUnitConfiguration> adType, String label) {
                // True when AdUnitConfiguration has no provider registered for the mediated type.
                boolean skipProviderNotRegistered = !AdUnitConfiguration.isRegistered(adType);
                return new MediatedAdHelperListener(adType, label, skipProviderNotRegistered);
            }
        });
        this.moPubAdView.loadAd();
    }

    public boolean shouldFailNonPersonalizedAds() {
        return false;
    }
}
