/*
 * Merges several ad unit listeners into one object that passes every callback, in insertion order,
 * to each listener it holds. The static add builds or extends such an aggregator from a new
 * listener and an existing one, and the callback overrides loop over the shared list. Subclasses
 * fix the listener type and need an accessible no-argument constructor, because add creates them
 * reflectively.
 */
package com.zenrolio.foundation.advertising.provider.internal;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class AdUnitListenerAggregator<TListener extends IAdUnitListener>
	implements IAdUnitListener
{
	private List<TListener> adUnitListeners;

	/**
	 * Chains listeners with the new one first. A null new listener returns the existing listener
	 * unchanged. A new listener that is already an aggregator gets the existing one appended to
	 * it. Otherwise a fresh aggregator holds the new listener and then the existing one. When the
	 * existing listener is null, nothing more is appended.
	 */
	public static <TListener extends IAdUnitListener> TListener add(
			Class<? extends AdUnitListenerAggregator<TListener>> aggregatorClass,
			TListener newListener, TListener existingListener) {
		if (newListener == null) {
			return existingListener;
		}

		AdUnitListenerAggregator<TListener> aggregator = null;
		if (aggregatorClass.isInstance(newListener)) {
			aggregator = (AdUnitListenerAggregator) newListener;
		} else {
			try {
				aggregator = aggregatorClass.newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			aggregator.add(newListener);
		}
		if (existingListener != null) {
			aggregator.add(existingListener);
		}
		return (TListener) aggregator;
	}

	public Iterable<TListener> getAdUnitListeners() {
		return adUnitListeners;
	}

	@Override
	public void onAdClicked() {
		for (final TListener listener : adUnitListeners) {
			listener.onAdClicked();
		}
	}

	@Override
	public void onAdFailure(String i_FailureCode) {
		for (final TListener listener : adUnitListeners) {
			listener.onAdFailure(i_FailureCode);
		}
	}

	@Override
	public void onLeaveApplication() {
		for (final TListener listener : adUnitListeners) {
			listener.onLeaveApplication();
		}
	}

	@Override
	public void onReceivedAd() {
		for (final TListener listener : adUnitListeners) {
			listener.onReceivedAd();
		}
	}

	@Override
	public void onUpdateMediatedProviderStatus(
			Class<? extends AdUnitConfiguration> i_AdUnitConfiguration,
			String i_ProviderTitle, AdStatus i_Status) {
		for (final TListener listener : adUnitListeners) {
			listener.onUpdateMediatedProviderStatus(i_AdUnitConfiguration,
					i_ProviderTitle, i_Status);
		}
	}

	private void add(TListener listener) {
		adUnitListeners.add(listener);
	}

	{
		// The instance initializer runs before any subclass constructor body, so an aggregator
		// created reflectively already has its list when add is called.
		adUnitListeners = new ArrayList<TListener>();
	}
}
