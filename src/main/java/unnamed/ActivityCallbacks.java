/*
 * Runs a one-shot window task for the first activity created after this adapter is registered.
 * When PlatformSupport allows it, a WindowTask for that activity's window and listener runs at
 * once if the decor view exists. Otherwise the task is queued on a wrapper that replaces the
 * window callback.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.zenrolio.androidx.listeners.adapters.ActivityLifecycleCallbacksAdapter;
import com.zenrolio.foundation.android.utils.performance.internal.WindowCallbackWrapper;

public final class ActivityCallbacks extends ActivityLifecycleCallbacksAdapter {
    public final WindowReadyListener listener;
    public final BaseApplication application;

    public ActivityCallbacks(BaseApplication application, WindowReadyListener listener) {
        this.application = application;
        this.listener = listener;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The adapter is removed before the platform check, so later activities never reach this
        // method, even when the check fails.
        this.application.unregisterActivityLifecycleCallbacks(this);
        if (PlatformSupport.isEnabled()) {
            Window window = activity.getWindow();
            final WindowTask task = new WindowTask(this, window, this.listener, 2);
            if (window.peekDecorView() != null) {
                task.run();
            } else {
                // Defer the task until the window's decor view exists
                WindowCallbackWrapper wrapper = new WindowCallbackWrapper(window.getCallback());
                window.setCallback(wrapper);
                wrapper.addPendingAction(task);
            }
        }
    }
}
