/*
 * Dispatches the system's network events to one of two owners, chosen by kind and reached by
 * casting target. A kind that does not match the target's type fails with ClassCastException on
 * the first event.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Network callback of two owners, by kind: 0 a ConsentManager, which retries its consent request
 * when a network comes back; 1 a PlayBillingStore, which is online only while a network is
 * available and syncs its purchases when one becomes available. Called on the system's
 * connectivity thread.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final Object target;
    public final int kind;

    public ConnectivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        switch (kind) {
            case 0:
                ((ConsentManager) target).onNetworkAvailable();
                break;
            default:
                // Any kind other than 0 is treated as a store. The flag is set before the query so
                // the store counts as online while it syncs.
                PlayBillingStore store = (PlayBillingStore) target;
                store.connected = true;
                store.queryPurchases();
                break;
        }
    }

    @Override
    public void onLost(Network network) {
        // Kind 0 ignores lost networks; only a network becoming available matters to a consent
        // manager.
        if (kind == 1) {
            ((PlayBillingStore) target).connected = false;
        }
    }
}
