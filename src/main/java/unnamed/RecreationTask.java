package unnamed;

import android.app.Application;

/**
 * The two steps posted to the main thread around a recreation below API 28 (TaskDispatcher kind
 * 0): kind 0 hands the activity's token to the lifecycle callbacks, kind 1 unregisters the
 * callbacks from the application again.
 */
public final class RecreationTask implements Runnable {
    public final int kind;
    public final RecreationLifecycleCallbacks callbacks;
    public final Object token;
    public final Application application;

    public RecreationTask(int kind, RecreationLifecycleCallbacks callbacks, Object token) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.token = token;
        this.application = null;
    }

    public RecreationTask(Application application, RecreationLifecycleCallbacks callbacks, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.token = null;
        this.application = application;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.callbacks.currentlyRecreatingToken = this.token;
        } else {
            this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
        }
    }
}
