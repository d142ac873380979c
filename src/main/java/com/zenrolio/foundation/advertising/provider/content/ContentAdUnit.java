/*
 * Base ad unit that connects a concrete ad implementation with two listeners. The implementation's
 * events enter through the notify methods and go to the owning AdUnitListener. The owner relays
 * them back through onDisplay, onDismiss and onError to the OnAdShowListener set by whoever called
 * showAd. The unit also tracks whether it is on screen, whether it was marked expired, when it
 * loaded and when it last sent a heartbeat. Subclasses supply loading, showing, destruction and a
 * name.
 */
package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.AdStatusListener;
import unnamed.Logger2;
import com.zenrolio.foundation.time.TimeHelper;

public abstract class ContentAdUnit implements AdStatusListener, IContentAdUnit, OnAdShowListener {

    private final Logger2 log;

    protected AdUnitListener adUnitListener;

    private AdStatusListener adStatusListener;

    private OnAdShowListener adShowListener;

    /**
     * True from showAd until onDismiss or onError; the dispatcher uses it to refuse a second show
     * of the same unit.
     */
    private boolean active;

    private boolean expired;

    /**
     * Zero until the owner stamps it on load; zero makes isExpired(int) return false.
     */
    private long adLoadedTime;

    /**
     * Zero until the first updateHeartbeat call.
     */
    private long lastHeartbeatTimeMillis;

    public void expire() {
        expired = true;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setAdLoadedTime(long loadedTimeMillis) {
        adLoadedTime = loadedTimeMillis;
    }

    /**
     * Age check independent of the expire flag; e.g. loaded at 1,000,000 ms and checked at
     * 1,400,000 ms gives 400 s, expired under a 300 s limit. A non-positive limit or unset load
     * time returns false.
     */
    public boolean isExpired(int expiredAfterSeconds) {
        if ((expiredAfterSeconds > 0) && (adLoadedTime > 0)) {
            final long secondsSinceAdLoaded = (TimeHelper.getCurrentMillis() - adLoadedTime) / 1000;
            return (secondsSinceAdLoaded > expiredAfterSeconds);
        }

        return false;
    }

    public int getTimeSinceLastHeartbeatMilliseconds() {
        int millisecondsSinceLastHeartbeat = (int) (TimeHelper.getCurrentMillis() - lastHeartbeatTimeMillis);
        return millisecondsSinceLastHeartbeat;
    }

    /**
     * Subclasses call this while loading so the dispatcher's timeout check defers instead of
     * abandoning the unit.
     */
    protected void updateHeartbeat() {
        lastHeartbeatTimeMillis = TimeHelper.getCurrentMillis();
    }

    protected ContentAdUnit(Logger2 log) {
        this.log = log;
    }

    @Override
    public abstract void destroyAd();

    @Override
    public abstract boolean isAdLoaded();

    public boolean isStatic() {
        return false;
    }

    /**
     * Each show replaces it; the dispatcher sets it just before showAd.
     */
    public void setAdShowListener(OnAdShowListener listener) {
        adShowListener = listener;
    }

    @Override
    public void onDisplay(AdInfo adInfo) {
        if (adShowListener != null) {
            adShowListener.onDisplay(adInfo);
        }
    }

    @Override
    public void onDismiss(AdInfo adInfo) {
        // Relays to the caller's listener, then marks the unit as no longer shown so it can be
        // shown again.
        if (adShowListener != null) {
            adShowListener.onDismiss(adInfo);
        }
        active = false;
    }

    @Override
    public void onError(String error, AdInfo adUnitInfo) {
        if (adShowListener != null) {
            adShowListener.onError(error, adUnitInfo);
        }
        active = false;
    }

    public void setAdStatusListener(AdStatusListener listener) {
        adStatusListener = listener;
    }

    @Override
    public void onStatusUpdate(String id, AdStatus status) {
        if (adStatusListener != null) {
            adStatusListener.onStatusUpdate(id, status);
        }
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void loadAd() {
        log.info("Starting ad request");
        internalLoadAd();
    }

    @Override
    public void showAd() {
        // Set before the subclass acts, so callbacks raised during internalShowAd already see the
        // unit as shown.
        active = true;
        internalShowAd();
    }

    protected abstract void internalLoadAd();

    protected abstract void internalShowAd();

    public abstract String getName();

    /**
     * Null detaches the owner; the notify methods then only log.
     */
    public void setAdUnitListener(AdUnitListener listener) {
        this.adUnitListener = listener;
    }

    /**
     * Called by the concrete implementation; the owner decides whether and how to relay the event
     * to the show listener.
     */
    @Override
    public void notifyDisplayed() {
        log.info("Displaying ad for " + getName());
        if (adUnitListener != null) {
            adUnitListener.onDisplay(this);
        }
    }

    @Override
    public void notifyDismissed() {
        log.info("Ad dismissed " + getName());
        if (adUnitListener != null) {
            adUnitListener.onDismiss(this);
        }
    }

    @Override
    public void notifyLoaded() {
        log.info("Ad loaded " + getName());
        if (adUnitListener != null) {
            adUnitListener.onLoad(this);
        }
    }

    @Override
    public void notifyFailed(AdError adError) {
        log.info("Error in " + getName() + ". " + adError.getMessage());
        if (adUnitListener != null) {
            adUnitListener.onError(this, adError);
        }
    }

    /**
     * Overridable; defaults to getName.
     */
    public String getMediatedAdName() {
        return getName();
    }
}
