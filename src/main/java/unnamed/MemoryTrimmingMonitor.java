/*
 * Follows memory, configuration and network callbacks for an owner it holds only weakly. It passes
 * trim requests on to the owner's two services and tears itself down once the owner has been
 * collected. registerNetworkMonitor picks either a real connectivity monitor or a no-op one.
 * release unregisters the component callbacks, shuts the monitor down and clears the reference,
 * and does so at most once. Each entry point runs under the instance lock.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

public final class MemoryTrimmingMonitor implements ComponentCallbacks2, NetworkChangeListener {

    /**
     * Weak so this monitor never keeps its owner alive. Every callback that finds it cleared calls
     * release.
     */
    public final WeakReference ownerRef;
    public Context context;
    public boolean unregistered;
    public Lifecycle2 networkMonitor;

    /**
     * Starts true and is then set from the chosen monitor's isAlive result.
     */
    public boolean connected;

    static {
        new Companion(null);
    }

    public MemoryTrimmingMonitor(ContextOwner owner) {
        this.ownerRef = new WeakReference(owner);
        this.connected = true;
    }

    public final synchronized void registerNetworkMonitor() {
        ContextOwner owner = (ContextOwner) ownerRef.get();
        if (owner == null) {
            release();
            return;
        }
        // Only the first call that finds a live owner creates a monitor; later calls keep the
        // existing one.
        if (networkMonitor != null) {
            return;
        }
        Lifecycle2 monitor;
        if (owner.config.networkMonitoringEnabled) {
            Context ownerContext = owner.context;
            Class clazz = ConnectivityManager.class;
            ConnectivityManager connectivityManager = (ConnectivityManager) ContextHelper.getSystemService(ownerContext, clazz);
            // A real monitor needs both the service and a granted ACCESS_NETWORK_STATE permission
            // (0 is PERMISSION_GRANTED). Otherwise, or if construction throws, the no-op monitor
            // is used.
            if (connectivityManager != null && ContextHelper.checkSelfPermission(ownerContext, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                try {
                    monitor = (Lifecycle2) new ConnectivityNetworkMonitor(connectivityManager, this);
                } catch (Exception ignored) {
                    monitor = (Lifecycle2) new NoOpNetworkMonitor();
                }
            } else {
                monitor = (Lifecycle2) new NoOpNetworkMonitor();
            }
        } else {
            monitor = (Lifecycle2) new NoOpNetworkMonitor();
        }
        this.networkMonitor = monitor;
        this.connected = monitor.isAlive();
    }

    public final synchronized void release() {
        // Repeat calls return at once, so unregistering and the monitor shutdown happen at most
        // once.
        if (unregistered) return;
        unregistered = true;
        Context ownerContext = context;
        if (ownerContext != null) {
            ownerContext.unregisterComponentCallbacks(this);
        }
        Lifecycle2 monitor = networkMonitor;
        if (monitor != null) {
            monitor.shutdown();
        }
        ownerRef.clear();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        synchronized (this) {
            if (ownerRef.get() == null) {
                release();
            }
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        synchronized (this) {
            ContextOwner owner = (ContextOwner) ownerRef.get();
            if (owner == null) {
                release();
                return;
            }
            Lazy pairs = owner.pairs;
            if (pairs == null) {
                return;
            }
            ServicePair pair = (ServicePair) pairs.getValue();
            if (pair == null) {
                return;
            }
            // Both services receive the same trim level.
            pair.first.trimMemory(level);
            pair.second.trimMemory(level);
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, so low memory is treated as the
        // strongest trim. The nested lock taken by onTrimMemory is reentrant.
        onTrimMemory(80);
    }

    public static final class Companion {
        public Companion(ConfigSource source) {
        }
    }
}
