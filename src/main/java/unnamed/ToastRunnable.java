/*
 * Shows a toast with a fixed message and duration when run. Toast.makeText needs a thread with a
 * Looper, such as the main thread.
 */
package unnamed;

import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final int duration;
    public final BaseApplication context;
    public final String message;

    public ToastRunnable(BaseApplication baseApplication, String str, int i) {
        this.context = baseApplication;
        this.message = str;
        this.duration = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Toast.makeText(this.context, this.message, this.duration).show();
    }
}
