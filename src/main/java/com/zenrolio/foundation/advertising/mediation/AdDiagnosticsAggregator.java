/*
 * Forwards every IAdDiagnostics call to each registered listener, one after another in the order
 * they were added, so a single diagnostics object can feed several sinks. Each forwarding method
 * is a plain loop over an ArrayList, so the listener set must not change while a call is being
 * forwarded. Otherwise the iteration throws ConcurrentModificationException. With no listeners
 * registered, every call is a no-op.
 */
package com.zenrolio.foundation.advertising.mediation;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards all diagnostics calls to every registered listener.
 */
public class AdDiagnosticsAggregator implements IAdDiagnostics {

    /**
     * Duplicates are allowed: a listener added twice receives every call twice.
     */
    private final List<IAdDiagnostics> adDiagnosticsListeners;

    public AdDiagnosticsAggregator() {
        adDiagnosticsListeners = new ArrayList();
    }

    public void addDiagnosticsListener(IAdDiagnostics adDiagnosticsListener) {
        adDiagnosticsListeners.add(adDiagnosticsListener);
    }

    public void removeDiagnosticsListener(IAdDiagnostics adDiagnosticsListener) {
        // ArrayList.remove drops only the first matching entry and ignores a listener that was
        // never added.
        adDiagnosticsListeners.remove(adDiagnosticsListener);
    }
    @Override
    public void setCurrentlyDisplayingAd(AdType type, String adName, String providerName) {
        // A listener that throws stops the loop, so listeners later in the list miss that call.
        for (IAdDiagnostics diagnostics : adDiagnosticsListeners) {
            diagnostics.setCurrentlyDisplayingAd(type, adName, providerName);
        }
    }

    @Override
    public void beginPreparingAd(final AdType type) {
        for (IAdDiagnostics diagnostics : adDiagnosticsListeners) {
            diagnostics.beginPreparingAd(type);
        }
    }

    @Override
    public void setAdSearchStatus(final AdType type, final String name, final String message) {
        for (IAdDiagnostics diagnostics : adDiagnosticsListeners) {
            diagnostics.setAdSearchStatus(type, name, message);
        }
    }

    @Override
    public void setAdProviderFailedStatus(final AdType type, final String name, final String message) {
        for (IAdDiagnostics diagnostics : adDiagnosticsListeners) {
            diagnostics.setAdProviderFailedStatus(type, name, message);
        }
    }

    @Override
    public void setAdProviderStatus(AdType type, String name, String providerName, String status) {
        for (IAdDiagnostics diagnostics : adDiagnosticsListeners) {
            diagnostics.setAdProviderStatus(type, name, providerName, status);
        }
    }

    @Override
    public void setAdSequencerStatus(AdType type, String status) {
        for (IAdDiagnostics diagnostics : adDiagnosticsListeners) {
            diagnostics.setAdSequencerStatus(type, status);
        }
    }
}
