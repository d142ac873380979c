/*
 * Removes its pending request from the owning Consent when the observed lifecycle is destroyed, so
 * notifyPendingRequests no longer reaches that activity's callback.
 */
package com.zenrolio.foundation.android.userconsent;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class ConsentLifecycleObserver implements DefaultLifecycleObserver {
    public final Consent consent;
    public final Consent.PendingRequest request;

    public ConsentLifecycleObserver(Consent consent, Consent.PendingRequest request) {
        this.consent = consent;
        this.request = request;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        consent.pendingRequests.remove(request);
    }
}
