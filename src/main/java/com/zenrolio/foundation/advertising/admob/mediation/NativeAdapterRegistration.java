/*
 * Records a mediated provider, as a report key and an ad configuration type, together with a
 * factory for the NetworkExtras used with that provider.
 */
package com.zenrolio.foundation.advertising.admob.mediation;

import functions.ExtrasFactory;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.MediatedAdHelper;
import com.zenrolio.foundation.android.advertising.headerbidding.MediatedProviderInfo;
import com.google.android.gms.ads.mediation.NetworkExtras;

public class NativeAdapterRegistration extends MediatedProviderInfo {

	/**
	 * This factory is kept only to be handed out by the getter; this class never invokes it.
	 */
	private final ExtrasFactory<MediatedAdHelper, NetworkExtras> extrasFactory;

	public NativeAdapterRegistration(String reportKey, Class<? extends AdUnitConfiguration> adType, ExtrasFactory<MediatedAdHelper, NetworkExtras> extrasFactory) {
		// The report key and ad type are stored by MediatedProviderInfo, not by this class.
		super(reportKey, adType);
		this.extrasFactory = extrasFactory;
	}

	public ExtrasFactory<MediatedAdHelper, NetworkExtras> getExtrasFactory() {
		return extrasFactory;
	}

}
