package com.zenrolio.foundation.advertising;

import d0.f.b.m.j;

/**
 * Delegate interface for an ad host, is used by the AdControlSite to broadcast its changes to ad host.
 */
public interface IAdHost extends IAdSequencer
{
	/**
	 * Notifies host that specified ads view should be attached instead of a currently displayed one
	 *
	 * @param adsView new ads view
	 */
	public void switchAdsView( j adsView );
	
	/**
	 * Notifies host that it should restore its ads view
	 */
	public void restoreAdsView();
}
