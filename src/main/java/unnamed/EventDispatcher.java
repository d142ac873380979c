/*
 * Publishes each operation state to an observable value through the main thread and, for success
 * or failure, to a settable result. The constructor creates both holders before calling
 * setState(IN_PROGRESS), which reads them.
 */
package unnamed;

import android.os.Looper;

public class EventDispatcher {

    public static final SuccessState SUCCESS = new SuccessState();

    public static final InProgressState IN_PROGRESS = new InProgressState();

    public final void setState(OperationState state) {
        boolean didOffloop = false;
        ObservableValue localstate = this.state;

        synchronized (localstate.lock) {
            // Only a state set while none is pending posts the runnable; later calls just replace
            // the pending value, so three quick calls yield one post that carries the third state.
            if (localstate.pendingValue == ObservableValue.NOT_SET) {
                didOffloop = true;
            }

            localstate.pendingValue = state;
        }

        if (didOffloop) {
            MainThreadExecutor executor = TaskExecutors.getInstance().delegate;
            PostValueTask postValueRunnable = localstate.postValueRunnable;

            // The main-looper handler is created lazily and rechecked under the executor's lock,
            // so two threads don't both create it.
            if (executor.mainHandler == null) {
                synchronized (executor.lock) {
                    if (executor.mainHandler == null) {
                        executor.mainHandler = MainThreadExecutor.createHandler(Looper.getMainLooper());
                    }
                }
            }

            executor.mainHandler.post(postValueRunnable);
        }

        // Any other state type leaves the result untouched.
        if (state instanceof SuccessState) {
            this.subscribers.set((SuccessState) state);
        }
        else if (state instanceof FailureState) {
            this.subscribers.setException(((FailureState) state).throwable);
        }
    }

    public final MutableObservableValue state;
    public final SettableResult subscribers;

    public EventDispatcher() {
        super();
        this.state = new MutableObservableValue();
        this.subscribers = new SettableResult();
        this.setState(IN_PROGRESS);
    }
}
