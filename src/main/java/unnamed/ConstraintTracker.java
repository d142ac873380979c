/*
 * Base for trackers that keep one observed state and notify listeners when it changes. Subclasses
 * supply readState, startTracking and stopTracking. Listener and state changes happen under lock,
 * and each change is dispatched on the task executor with a snapshot of the listeners.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintTracker");
    /**
     * The application context is kept so the tracker does not hold on to a shorter-lived context.
     */
    public final Context appContext;
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final Object lock = new Object();
    public final TaskExecutor taskExecutor;
    public Object state;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract Object readState();

    public final void removeListener(ConstraintListener listener) {
        synchronized (this.lock) {
            // Tracking stops only when a removal actually empties the set; removing a listener
            // that is not registered changes nothing.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object obj = this.state;
            // No notification when the new state is the same object or equals the old one. A null
            // old state counts as a change unless newState is also null, which the identity test
            // catches.
            if (obj != newState) {
                if (obj == null || !obj.equals(newState)) {
                    this.state = newState;
                    // The copy lets the executor iterate a snapshot while the live set keeps
                    // changing under lock.
                    ArrayList listenersList = new ArrayList(this.listeners);
                    ((DefaultTaskExecutor) this.taskExecutor).executor.execute(new DispatchRunnable(this, listenersList, false, 6));
                }
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
