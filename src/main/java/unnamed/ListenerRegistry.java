package unnamed;

import java.util.HashSet;

public abstract class ListenerRegistry {
    public static final ReportingConfig config = ReportingConfig.DEFAULT;
    public static final HashSet listeners = new HashSet();

    static {
        InitHooks.register(new HookAction(9));
    }

    /**
     * Synchronized on the class. The shared reporting state is updated once per registered
     * listener. With no listeners, nothing changes.
     */
    public static final synchronized void notifyListeners(boolean enabled) {
        for (Object item : listeners) {
            RegistryListener listener = (RegistryListener) item;
            listener.getClass();
            if (enabled) {
                // Cleared before the update so the copied state is applied with active false.
                ReportingState.active = false;
                ReportingState.update(Coroutines.copy(ReportingState.current()));
            } else {
                ReportingState.reset();
            }
        }
    }
}
