/*
 * Creates MoPub banner ad units from MoPubBannerAdUnitConfiguration. The context, execution
 * context, bid coordinator and targeting data given once at construction are shared by every unit.
 * Each configuration supplies its own ad unit id and size to MoPubAdUnit.create. MoPubAdProvider
 * registers this class as the factory for that configuration type.
 */
package com.zenrolio.foundation.advertising.mopub;

import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.MoPubBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IAdUnit;
import com.zenrolio.foundation.advertising.provider.IAdUnitFactory;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;

import d0.f.b.c.j.d.k.c;

public class MoPubAdUnitFactory implements IAdUnitFactory<MoPubBannerAdUnitConfiguration> {
    private final IAdExecutionContext adExecutionContext;
    private final c bidCoordinator;
    private final Context context;
    private final IUserTargetingInformation userTargetingInformation;

    public MoPubAdUnitFactory(Context context, IAdExecutionContext adExecutionContext, c bidCoordinator, IUserTargetingInformation userTargetingInformation) {
        this.context = context;
        this.userTargetingInformation = userTargetingInformation;
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bidCoordinator;
    }

    /**
     * Each call builds a new unit, wrapper and listener adapter; nothing is cached, so two calls
     * with the same configuration yield two independent units.
     */
    public IAdUnit create(MoPubBannerAdUnitConfiguration mopubAdUnitConfiguration) {
        return MoPubAdUnit.create(this.context, this.adExecutionContext, this.bidCoordinator, mopubAdUnitConfiguration.getAdUnitId(), mopubAdUnitConfiguration.getAdSize(), this.userTargetingInformation);
    }
}
