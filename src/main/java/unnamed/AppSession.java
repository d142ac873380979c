/*
 * Created once, when instance is first used; the constructor subscribes to the process lifecycle
 * and forwards ON_START alone into events.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The app's process-wide session. events emits ON_START each time the app comes to the
 * foreground (the process lifecycle starts), for work that should be redone then, such as syncing
 * purchases. Only events after a collector subscribed reach it.
 */
public final class AppSession {
    public static final AppSession instance = new AppSession();

    /**
     * No replay and one buffered value with DROP_OLDEST, so tryEmit never fails and a busy
     * collector sees only the latest start.
     */
    public final MutableSharedFlow<Lifecycle.Event> events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    private AppSession() {
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                events.tryEmit(event);
            }
        };
        // Lifecycle observers are added on the main thread.
        Runnable register = () -> ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            register.run();
        } else {
            // Off the main thread the registration is posted, so a start that happens before the
            // post runs is not seen.
            new Handler(Looper.getMainLooper()).post(register);
        }
    }
}
