/*
 * Network callback whose reaction depends on a kind code fixed at construction, and which casts
 * the target to match that kind. Kind 0 sends availability to a ConnectivityObserver on the main
 * thread and ignores loss. Kind 1 reports both availability and loss straight to a
 * ConnectivityNetworkMonitor. Any other kind reports availability like kind 1 but passes loss to
 * the default handling.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {

    /**
     * Chooses both the branch taken and the type the target is cast to.
     */
    public final int kind;

    public final Object target;

    public NetworkCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.net.ConnectivityManager$NetworkCallback
    public final void onAvailable(Network network) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            // For kind 0, posting to the main looper runs the observer's work on the main thread,
            // whatever thread delivered the callback.
            case 0:
                Handler handler = new Handler(Looper.getMainLooper());
                ConnectivityObserver observer = (ConnectivityObserver) target;
                handler.post(new SwitchRunnable(observer, 2));
                return;
            // Every kind other than 0 lands here, so the target must be a
            // ConnectivityNetworkMonitor.
            default:
                ((ConnectivityNetworkMonitor)target).onNetworkChanged(network, true);
                return;

        }
    }

    @Override // android.net.ConnectivityManager$NetworkCallback
    public void onLost(Network network) {
        switch (kind) {
            // Only kind 1 reports a lost network; the false flag marks it as gone.
            case 1:
                ((ConnectivityNetworkMonitor)target).onNetworkChanged(network, false);
                return;
            default:
                super.onLost(network);
                return;

        }
    }
}
