/*
 * Shuts down a client's multi-instance invalidation. It removes the client's observer from the
 * tracker, unregisters its callback and client id when a service is set, and unbinds the service
 * connection.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

public final class UnregisterMultiInstanceRunnable implements Runnable {
    public final MultiInstanceClient tracker;

    public UnregisterMultiInstanceRunnable(MultiInstanceClient invalidationClient) {
        this.tracker = invalidationClient;
    }

    @Override
    public final void run() {
        MultiInstanceClient client = this.tracker;
        client.invalidationTracker.removeObserver(client.observer);
        // A RemoteException while unregistering is only logged, so the service is still unbound
        // afterwards.
        try {
            InvalidationService service = client.service;
            if (service != null) {
                service.unregisterCallback(client.callback, client.clientId);
            }
        } catch (RemoteException e) {
            Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e);
        }
        client.context.unbindService(client.serviceConnection);
    }
}
