/*
 * Forwards ad lifecycle calls to one replaceable IAdHost and remembers whether ads should be
 * running. When a new host is set, it is paused or resumed to match. Calls other than pause,
 * resume and setAdHost pass straight through when a host is present.
 */
package com.zenrolio.foundation.advertising;

import d0.f.b.m.j;

/**
 * Helps synchronize an IAdSequencer with a changeable IAdHost. Ensures only one IAdHost has active ads at a time.
 */
public class AdControlSite implements IAdControlSite, IAdHost {
    private IAdHost adHost;
    private boolean isRunning;

    /**
     * Applies the remembered running state to the current host. With no host it does nothing, and
     * the state waits for the next setAdHost.
     */
    private void synchronizeAdHost() {
        if(adHost != null){
            if(isRunning)
                adHost.resumeAds();
            else
                adHost.pauseAds();
        }
    }

    public boolean containsSameAdHost(IAdHost host){
        return host == adHost;
    }

	@Override
	public void destroyAds() {
		if(adHost != null)
			adHost.destroyAds();
	}

    @Override
    public void pauseAds() {
        isRunning = false;
        synchronizeAdHost();
    }

	@Override
	public void restoreAdsView() {
		if(adHost != null)
			adHost.restoreAdsView();
	}

    @Override
    public void resumeAds() {
        isRunning = true;
        synchronizeAdHost();
    }

    @Override
    public void setAdHost(IAdHost adHost) {
        // The outgoing host is paused before it is replaced, so it does not keep running alongside
        // the new one.
        if (this.adHost != null)
            this.adHost.pauseAds();
        this.adHost = adHost;
        synchronizeAdHost();
    }

	@Override
	public void switchAdsView(j adsView) {
		if(adHost != null)
			adHost.switchAdsView(adsView);
	}
}
