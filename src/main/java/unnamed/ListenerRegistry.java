/*
 * Fans enabled and disabled notifications out over a static set of listeners, and each
 * notification drives QuickLaunchService. A shared dispatcher instance exposes the two notify
 * methods. The static block registers a HookAction with InitHooks when the class loads.
 */
package unnamed;

import java.util.HashSet;

import zenvetec.mirror.utils.battery.BatteryHelper;

public abstract class ListenerRegistry {
    public static final ReportingConfig config = ReportingConfig.DEFAULT;
    public static final HashSet listeners = new HashSet();

    static {
        InitHooks.register(new HookAction(9));
    }

    /**
     * The registry the quick-launch notification's enable and disable buttons report to
     * (NotificationBroadcastReceiver).
     */
    public static final ListenerRegistry dispatcher = new ListenerRegistry() {
    };

    public final void notifyEnabled() {
        notifyListeners(true);
    }

    public final void notifyDisabled() {
        notifyListeners(false);
    }

    /**
     * Being static and synchronized, every notification locks on the class. Each listener is only
     * null-checked, and the same service work runs once per entry, so an empty set does nothing.
     */
    public static final synchronized void notifyListeners(boolean enabled) {
        for (Object item : listeners) {
            RegistryListener listener = (RegistryListener) item;
            listener.getClass();
            if (enabled) {
                QuickLaunchService.active = false;
                QuickLaunchService.update(BatteryHelper.fromContext(QuickLaunchService.current()));
            } else {
                QuickLaunchService.reset();
            }
        }
    }
}
